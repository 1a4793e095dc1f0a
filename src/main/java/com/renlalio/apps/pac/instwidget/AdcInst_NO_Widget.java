/*
 * Paints only a break line, in the given colour or, on the drawer in debug mode, in the background
 * colour.
 */
package com.renlalio.apps.pac.instwidget;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import unnamed.AbstractTagRenderer;

public class AdcInst_NO_Widget extends AbstractTagRenderer
{
  @Override
  protected final void paintContent( final Graphics g, 
                                     final Dimension d, 
                                     final Color c, 
                                     final double scale, 
                                     final boolean onDrawer )
  {
    // The debug branch saves and restores the graphics colour around drawing, so later painting
    // uses the original colour.
    if (onDrawer && this.debugMode)
    {
      final Color bgColor = ((Graphics2D)g).getBackground();
      final Color oldColor = g.getColor(); 

      g.setColor(bgColor);

      this.drawBreakLine(g, bgColor, d, scale);

      g.setColor(oldColor); 
    }
    else
    {
      this.drawBreakLine(g, c, d, scale);
    }
  }
}
