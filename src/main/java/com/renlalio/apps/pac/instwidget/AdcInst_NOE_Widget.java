/*
 * Paints a break line and an up or down arrow chosen by the instruction's edge type, without a
 * slash, drawing in the background colour on the drawer in debug mode.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcInst_NOE;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import unnamed.AbstractTagRenderer;

public class AdcInst_NOE_Widget extends AbstractTagRenderer
{
  public AdcInst_NOE_Widget()
  {
  }

  @Override
  protected final void paintContent( final Graphics g,
                                     final Dimension size,
                                     final Color foreground,
                                     final double scale,
                                     final boolean onDrawer )
  {
    Color oldColor = null;
    final AdcInst_NOE noe = (AdcInst_NOE)this.getInstruction(); 

    // When true, the previous colour is saved and the background colour is used for the break line
    // and arrow; otherwise oldColor stays null, so the restore at the end runs only in this case.
    boolean flag = onDrawer && this.debugMode;

    if (flag)
    {
      oldColor = g.getColor(); 
      g.setColor(((Graphics2D)g).getBackground());
    }
      
    this.drawBreakLine(g, flag ? g.getColor() : foreground, size, scale);

    // Edge type 0 selects drawUpArrow; any other value selects drawDownArrow.
    if ( noe.getEdgeType() == 0 )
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
