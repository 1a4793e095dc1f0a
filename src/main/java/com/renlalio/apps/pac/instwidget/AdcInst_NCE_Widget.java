/*
 * Paints a break line, a slash and an edge arrow for the instruction, drawing in the background
 * colour when on the drawer in debug mode, and reports the inverse of any flag passed to
 * adjustFlag.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_NCE;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import unnamed.AbstractTagRenderer;

public class AdcInst_NCE_Widget extends AbstractTagRenderer
{
  public AdcInst_NCE_Widget()
  {
  }
  
  @Override
  protected final boolean adjustFlag( final boolean flag ) 
  {
    if ( !flag )
    {
      return  true;
    }
    else
    {
      return false;
    }
  }

  @Override
  protected final void paintContent( final Graphics g,
                                     final Dimension size,
                                     final Color foreground,
                                     final double scale,
                                     final boolean onDrawer )
  {
    Color oldColor = null;
    final AdcInst_NCE nce = (AdcInst_NCE)this.getInstruction();

    // On the drawer in debug mode, the graphics colour is switched to the background and used for
    // the break line; otherwise oldColor stays null, which is how the end decides whether to
    // restore the colour.
    boolean flag = onDrawer && this.debugMode;

    if (flag)
    {
      oldColor = g.getColor(); 
      g.setColor(((Graphics2D)g).getBackground());
    }
      
    this.drawBreakLine(g, flag ? g.getColor() : foreground, size, scale);
    this.drawSlash ( g, size, scale );

    // Edge type 0 selects drawUpArrow; any other value selects drawDownArrow.
    if ( nce.getEdgeType() == 0 )
    {
      drawUpArrow ( g, size, scale );
    }
    else
    {
      drawDownArrow ( g, size, scale );
    }

    if (oldColor != null)
    {
      g.setColor(oldColor); 
    }
  } 
}
