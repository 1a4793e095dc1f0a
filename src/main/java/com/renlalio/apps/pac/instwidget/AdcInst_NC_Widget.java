/*
 * Paints a break line and a slash, using the background colour instead of the given colour on the
 * drawer in debug mode, and inverts the flag passed to adjustFlag.
 */
package com.renlalio.apps.pac.instwidget;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import unnamed.AbstractTagRenderer;

public class AdcInst_NC_Widget extends AbstractTagRenderer
{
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
                                     final Dimension d,
                                     final Color c,
                                     final double dbl,
                                     final boolean onDrawer )
  {
    // In debug mode on the drawer, the background colour is used and the previous graphics colour
    // is restored after drawing.
    if (onDrawer && this.debugMode)
    {
      final Color bgColor = ((Graphics2D)g).getBackground();
      final Color oldColor = g.getColor(); 

      g.setColor(bgColor);

      this.drawBreakLine(g, bgColor, d, dbl);
      this.drawSlash(g, d, dbl);

      g.setColor(oldColor); 
    }
    else
    {
      this.drawBreakLine(g, c, d, dbl);
      this.drawSlash(g, d, dbl);
    }
  }
}
