package com.renlalio.apps.plaf.borg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuUI;

/**
 * AdcBorgPopupMenuUI - popup menu UI implementation
 * painting the popup with rounded corners
 *
 */
public class AdcBorgPopupMenuUI extends BasicPopupMenuUI {
  /**
   * create menu UI element
   * @param c parent component
   * @return custom popup menu UI
   */
  public static ComponentUI createUI(JComponent c) {
    return new AdcBorgPopupMenuUI();
  }

  /**
   * render the popup menu background as a rounded rectangle
   * @param g Graphics
   * @param c component
   */
  public void paint(Graphics g, JComponent c) {

    // Only an opaque popup is filled, as a rounded rectangle with 20 px arcs. The corners outside
    // the arcs stay unpainted. The caller's color is restored afterwards.
    Dimension d = c.getSize();
    Color fore = c.getBackground();
    Color bg = g.getColor();

    boolean opaque = c.isOpaque();
    if (opaque) {
      g.setColor(fore);

      int arcX = 20;
      int arcY = 20;     
     
      g.fillRoundRect(0, 0, d.width, d.height, arcX, arcY);
     
    }

    g.setColor(bg);
  }
}
