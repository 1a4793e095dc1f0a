/*
 * Swing legend entry that pairs a tag with a colour and an enabled flag. Tags set by name are
 * looked up in the SystemSettings cache. The Integer and Boolean accessors expose the colour as a
 * packed RGB value and the flag as an object.
 */
package com.renlalio.apps.pac.desktop.dataview2panel.charting;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.JComponent;

import unnamed.SystemSettings;

public class TagLegend extends JComponent implements Serializable, Comparable
{
    public AdcAbstractTag tag;
    private Color color;
    public boolean enabled = true;

    public TagLegend()
    {
    }

    public TagLegend(final AdcAbstractTag tag, final Color color)
    {
        this.tag = tag;
        this.color = color;
        
    }
    
    @Override
    public void paint(Graphics g) 
    {
    	super.paint(g);
		
	}
    
    public String getTagName()
    {
        // With no tag assigned, the name is the empty string, which is also what toString shows.
        if(this.tag != null)
            return this.tag.getTagName();
        else
            return "";
    }

    public void setTagName(String tagName)
    {
        this.tag = (AdcAbstractTag)SystemSettings.getCache().get(tagName);
    }

	public Object getProjTag()
	{
		return tag;
	}

	public void setProjTag(Object tag)
	{
		// A plain AdcTag is swapped for the cached tag of the same name. An AdcArrayTag is kept as
		// given, and any other type leaves the current tag unchanged.
		if (tag instanceof AdcTag)
		{
			this.tag = (AdcAbstractTag) SystemSettings.getCache().get(((AdcTag)tag).getTagName());
		}
		else if (tag instanceof AdcArrayTag)
		{
			this.tag = (AdcArrayTag) tag;
		}
	}

    public Color getColor()
    {
        return this.color;
    }

    public void setColor(final Color color)
    {
        this.color = color;
    }

    public Integer getLegendColor()
    {
        // getRGB packs alpha too, so Color.RED gives -65536; a colour must be set first.
        return new Integer(this.color.getRGB());
    }

    public void setLegendColor(Integer legendColor)
    {
        // The single-int Color constructor ignores the alpha bits, so the result is always opaque.
        this.color = new Color(legendColor.intValue());
    }
    
    
    public void setEnabled(final Boolean enabled)
    {
        this.enabled = enabled.booleanValue();
    }

    public Boolean getEnabled()
    {
        return new Boolean(this.enabled);
    }

    @Override
    public final String toString(){
        return getTagName();
    }

    @Override
    public final int compareTo(Object other){
         // Every legend compares equal, so a stable sort keeps legends in their existing order.
         return 0;
    }
}
