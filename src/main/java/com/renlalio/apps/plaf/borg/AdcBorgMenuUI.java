/*
 * Paints Swing menus for a custom look and feel. Menus sitting on a menu bar use the basic
 * painting, which calls back into paintBackground for a rounded gradient fill. Menus inside a
 * popup are laid out and painted entirely by paintMenuItem: it computes rectangles for the icon,
 * text, accelerator, check icon and arrow, then draws background, icons, text, accelerator and an
 * orange selection border. The layout rectangles are static and shared by every instance, and each
 * paint call resets them before use, so painting relies on running on a single thread.
 * installDefaults supplies the accelerator delimiter used when building the key text.
 */
package com.renlalio.apps.plaf.borg;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.plaf.basic.BasicMenuUI;
import javax.swing.text.View;

import unnamed.ColorPalette;

/**
 * AdcBorgMenuUI - MenuUI implementation
 *
 */
public class AdcBorgMenuUI extends BasicMenuUI {
  /**
   * Joins the modifier text to the key text, e.g. "Ctrl" + "+" + "S".
   */
  private String acceleratorDelimiter;
  /**
   * Template used to zero each shared layout rectangle at the start of a sub menu paint.
   */
  private static Rectangle emptyRect = new Rectangle(0, 0, 0, 0);
  private static Rectangle checkIconRect = new Rectangle();
  private static Rectangle textRect = new Rectangle();
  private static Rectangle acceleratorRect = new Rectangle();
  private static Rectangle iconRect = new Rectangle();
  private static Rectangle arrowIconRect = new Rectangle();
  private static Rectangle viewRect = new Rectangle(Short.MAX_VALUE, Short.MAX_VALUE);
  private static Rectangle labelRect = new Rectangle();

  /**
   *  create the necessary UI instance
   * @param c JComponent
   * @return Component UI
   */
  public static ComponentUI createUI(JComponent c) {
    return new AdcBorgMenuUI();
  }

  /**
   * override install defaults
   */
  protected void installDefaults() {
    super.installDefaults();
    // Falls back to "+" when the look and feel defines no delimiter.
    acceleratorDelimiter = UIManager.getString("MenuItem.acceleratorDelimiter");
    if (acceleratorDelimiter == null) {
      acceleratorDelimiter = "+";
    }
  }

  /**
   * are we part of a submenu or not
   * @return is sub menu or not
   */
  private boolean isSubmenu() {
    // Anything that is not a top-level JMenu counts as a sub menu, including plain non-JMenu
    // items.
    boolean rv = true;
    if (this.menuItem instanceof JMenu) {
      if (((JMenu)this.menuItem).isTopLevelMenu()) {
        rv = false;
      }
    }
    return rv;
  }

  /**
   * paintBackground
   * @param g      Graphics context
   * @param item  current menu item
   * @param bgColor background color
   */
  protected void paintBackground(Graphics g, JMenuItem item, Color bgColor) {
    ButtonModel model = item.getModel();
    Color oldColor = g.getColor();
    int menuWidth = item.getWidth();
    int menuHeight = item.getHeight();

    // items sitting directly on the menu bar get a rounded gradient background
    if (item.isOpaque() && bgColor != Color.white && (item.getParent() instanceof JMenuBar)) {
      Container parent = item.getParent();
      if (parent != null) {
        g.setColor(parent.getBackground());
        // Clears the whole item to the bar colour so the corners outside the rounded rectangle
        // match the bar.
        g.clearRect(0, 0, menuWidth, menuHeight);
      }

      // An armed or selected menu is filled from the passed bgColor, otherwise from the item's own
      // background; the gradient runs top to bottom from a brighter to a darker shade. For a 60x24
      // item the fill covers x=2,y=2,w=56,h=20 with 12-pixel arcs.
      if (model.isArmed() || ( (item instanceof JMenu) && model.isSelected())) {
        Color topColor = bgColor.brighter();
        Color botColor = ColorPalette.darken(bgColor);
        Graphics2D g2 = (Graphics2D) g;
        Paint paint = g2.getPaint();
        g2.setPaint(new GradientPaint(2.0f, 2.0f, topColor, 2.0f, menuHeight, botColor, false));
        g.fillRoundRect(2, 2, menuWidth - 4, menuHeight - 4, 12, 12);
        // Restores the previous Paint so later drawing on this Graphics is not gradient-filled.
        g2.setPaint(paint);
      }
      else {
        Color oldGradient = item.getBackground();
        Color topColor = oldGradient.brighter();
        Color botColor = ColorPalette.darken(oldGradient);
        Graphics2D g2 = (Graphics2D) g;
        Paint paint = g2.getPaint();
        g2.setPaint(new GradientPaint(2.0f, 2.0f, topColor, 2.0f, menuHeight, botColor, false));
        g.fillRoundRect(2, 2, menuWidth - 4, menuHeight - 4, 12, 12);
        g2.setPaint(paint);
      }

      g.setColor(oldColor);
      return;
    }
    super.paintBackground(g, item, bgColor);
  }

  /**
   * Paints the menu item
   * @param g Graphics context
   * @param comp current component
   * @param checkBoxIcon icon
   * @param arrowIcon icon arrow direction
   * @param background background color
   * @param foreground foreground
   * @param defaultTextIconGap default gap
   */
  protected void paintMenuItem(Graphics g, JComponent comp,
                               Icon checkBoxIcon, Icon arrowIcon,
                               Color background, Color foreground,
                               int defaultTextIconGap) {
    // Items on the menu bar go through the basic painting, which still reaches paintBackground
    // above.
    if (comp.getParent() instanceof JMenuBar) {
      // Menu bar
      super.paintMenuItem(g, comp, checkBoxIcon, arrowIcon, background,
                          foreground, defaultTextIconGap);
      return;
    }

    // sub menu
    JMenuItem mi = (JMenuItem) comp;
    ButtonModel model = mi.getModel();
    int menuWidth = mi.getWidth();
    int menuHeight = mi.getHeight();

    Insets i = comp.getInsets();
    // Resets the shared rectangles so values from the previous item do not leak into this layout.
    checkIconRect.setBounds(emptyRect);
    textRect.setBounds(emptyRect);
    acceleratorRect.setBounds(emptyRect);
    iconRect.setBounds(emptyRect);
    arrowIconRect.setBounds(emptyRect);
    viewRect.setBounds(0, 0, Short.MAX_VALUE, Short.MAX_VALUE);
    labelRect.setBounds(emptyRect);
    viewRect.setBounds(0, 0, menuWidth, menuHeight);

    // Shrinks the view to the area inside the insets; e.g. width 100 with left and right insets of
    // 3 gives x=3 and width 100-(3+3)=94.
    viewRect.x += i.left;
    viewRect.y += i.top;
    viewRect.width -= (i.right + viewRect.x);
    viewRect.height -= (i.bottom + viewRect.y);
    Font holdf = g.getFont();
    Font f = comp.getFont();
    g.setFont(f);
    FontMetrics fm = g.getFontMetrics(f);
    FontMetrics fmAccel = g.getFontMetrics(acceleratorFont);

    // get Accelerator text
    KeyStroke accelerator = mi.getAccelerator();
    String acceleratorText = "";
    if (accelerator != null) {
      int modifiers = accelerator.getModifiers();
      // Modifier text and the delimiter are added only when some modifier is set.
      if (modifiers > 0) {
        acceleratorText = KeyEvent.getKeyModifiersText(modifiers);
        acceleratorText += acceleratorDelimiter;
      }

      int keyCode = accelerator.getKeyCode();
      // A key code of 0 (VK_UNDEFINED) means the keystroke was built from a character, so the key
      // char is shown instead.
      if (keyCode != 0) {
        acceleratorText += KeyEvent.getKeyText(keyCode);
      }
      else {
        acceleratorText += accelerator.getKeyChar();
      }
    }

    // layout icons
    String text = mi.getText();

    Icon icon = mi.getIcon();
    int verticalAlignment = mi.getVerticalAlignment();
    int horizontalAlignment = mi.getHorizontalAlignment();
    int verticalTextPosition = mi.getVerticalTextPosition();
    int horizontalTextPosition = mi.getHorizontalTextPosition();

    // These aliases cross over: chbxR receives the item's icon, labR the text, arrR the check icon
    // size and chkR the arrow icon size.
    Rectangle viewR = viewRect;
    Rectangle chbxR = checkIconRect;
    Rectangle labR = textRect;
    Rectangle accR = acceleratorRect;
    Rectangle arrR = iconRect;
    Rectangle chkR = arrowIconRect;

    // no gap between icon and text when there is no text
    int textIconGap = (mi.getText() != null) ? defaultTextIconGap : 0;
    // Places the item's icon into chbxR and its text into labR inside viewR, using the item's
    // alignment and text position settings.
    SwingUtilities.layoutCompoundLabel(this.menuItem,
                                       fm, text, icon,
                                       verticalAlignment,
                                       horizontalAlignment,
                                       verticalTextPosition,
                                       horizontalTextPosition,
                                       viewR, chbxR, labR,
                                       textIconGap);

    // calc_accel_layout
    // layout accelerator rectanlge
    if ( (acceleratorText == null) || acceleratorText.equals("")) {
      // An empty accelerator gets zero size so it shifts no other rectangle.
      accR.height = 0;
      accR.width = 0;
    }
    else {
      accR.width = SwingUtilities.computeStringWidth(fmAccel,
          acceleratorText);
      accR.height = fmAccel.getHeight();
    }

    // layout arrow's
    if (this.isSubmenu()) {
      if (checkBoxIcon != null) {
        arrR.width = checkBoxIcon.getIconWidth();
        arrR.height = checkBoxIcon.getIconHeight();
      }
      else {
        arrR.height = 0;
        arrR.width = 0;
      }

      if (arrowIcon != null) {
        chkR.width = arrowIcon.getIconWidth();
        chkR.height = arrowIcon.getIconHeight();
      }
      else {
        chkR.height = 0;
        chkR.width = 0;
      }
    }

    Rectangle labRAndAccR = null;
    // The union of icon and text is the vertical reference for centring the accelerator and side
    // icons.
    labRAndAccR = chbxR.union(labR);
 
    // layout horizontal
    JMenuItem hb = this.menuItem;
    // Left to right, the accelerator is right-aligned before the arrow; e.g. view x=3, width 94,
    // arrow 8, gap 4, accelerator 30 gives 3+94-8-4-30=55. In sub menus the check icon sits at the
    // left edge plus the gap, and the label moves right again by the gap plus the check width.
    if (hb.getComponentOrientation().isLeftToRight()) {
      labR.x += defaultTextIconGap;
      chbxR.x += defaultTextIconGap;
      accR.x = viewR.x + viewR.width - chkR.width -
               defaultTextIconGap - accR.width;
      if (this.isSubmenu()) {
        arrR.x = viewR.x + defaultTextIconGap;
        labR.x += defaultTextIconGap + arrR.width;
        chbxR.x += defaultTextIconGap + arrR.width;
        chkR.x = viewR.x + viewR.width - defaultTextIconGap - chkR.width;
      }
    }
    else {
      // Right to left mirrors the same layout: the accelerator goes to the left after the arrow,
      // and the check icon goes to the right edge.
      labR.x -= defaultTextIconGap;
      chbxR.x -= defaultTextIconGap;
      accR.x = viewR.x + chkR.width + defaultTextIconGap;
      if (this.isSubmenu()) {
        arrR.x = viewR.x + viewR.width - defaultTextIconGap - arrR.width;
        labR.x -= defaultTextIconGap + arrR.width;
        chbxR.x -= defaultTextIconGap + arrR.width;
        chkR.x = viewR.x + defaultTextIconGap;
      }
    }

    // layout vertical
    accR.y = labRAndAccR.y + (labRAndAccR.height / 2) - (accR.height / 2);
    if (this.isSubmenu()) {
      chkR.y = labRAndAccR.y + (labRAndAccR.height / 2) - (chkR.height / 2);
      arrR.y = labRAndAccR.y + (labRAndAccR.height / 2) - (arrR.height / 2);
    }

    // paint menu item
    paintBackground(g, mi, background);
    Color oldColor = g.getColor();
    // The check icon is painted in the foreground colour while armed or selected, and only in sub
    // menus, at arrR.
    if (checkBoxIcon != null) {
      if (model.isArmed() || ((comp instanceof JMenu) && model.isSelected())) {
        g.setColor(foreground);
      }
      else {
        g.setColor(oldColor);
      }
      if (this.isSubmenu()) {
        checkBoxIcon.paintIcon(comp, g, arrR.x, arrR.y);
      }
      g.setColor(oldColor);
    }

    // Picks the disabled icon when disabled, or the pressed icon when pressed and armed (falling
    // back to the normal icon); it is drawn only if the chosen icon is non-null.
    if (mi.getIcon() != null) {
      Icon j5icon = null;
      if (!model.isEnabled()) {
        j5icon = mi.getDisabledIcon();
      }
      else if (model.isPressed() && model.isArmed()) {
        j5icon = mi.getPressedIcon();
        if (j5icon == null) {
          j5icon = mi.getIcon();
        }
      }
      else {
        j5icon = mi.getIcon();
      }

      if (j5icon != null) {
        j5icon.paintIcon(comp, g, chbxR.x, chbxR.y);
      }
    }

    if (text != null) {
      // Text with an HTML view installed by BasicHTML is rendered through that view; all other
      // text goes through paintText.
      View v = (View)comp.getClientProperty(BasicHTML.propertyKey);
      if (v != null) {
        v.paint(g, labR);
      }
      else {
        paintText(g, mi, labR, text);
      }
    }

    if ( (acceleratorText != null) && !acceleratorText.equals("")) {
      int btWidth = 0;
      Container parent = this.menuItem.getParent();
      if (parent != null && parent instanceof JComponent) {
        JComponent p = (JComponent) parent;
        // When the parent records the widest accelerator in "maxAccWidth", this one is moved left
        // by the difference so the accelerators line up; e.g. 40 and 30 shift it 10 pixels.
        // Without the property the shift is 0.
        Integer maxValueInt = (Integer) p.getClientProperty("maxAccWidth");
        int maxValue = (maxValueInt != null) ? maxValueInt.intValue() : accR.width;
        btWidth = maxValue - accR.width;
      }
      g.setFont(acceleratorFont);
      if (!model.isEnabled()) {
        // With no disabled colour, the text is drawn twice, brighter in place and darker one pixel
        // up and to the left, giving an etched look.
        if (disabledForeground == null) {
          g.setColor(mi.getBackground().brighter());
          BasicGraphicsUtils.drawString(g, acceleratorText, 0, accR.x - btWidth, accR.y + fmAccel.getAscent());
          g.setColor(mi.getBackground().darker());
          BasicGraphicsUtils.drawString(g, acceleratorText, 0, accR.x - btWidth - 1, accR.y + fmAccel.getAscent() - 1);
        }
        else {
          g.setColor(disabledForeground);
          BasicGraphicsUtils.drawString(g, acceleratorText, 0, accR.x - btWidth, accR.y + fmAccel.getAscent());
        }
      }
      else {
        // paint accelerator
        if (model.isArmed() || (comp instanceof JMenu && model.isSelected())) {
          g.setColor(acceleratorSelectionForeground);
        }
        else {
          g.setColor(acceleratorForeground);
        }
        BasicGraphicsUtils.drawString(g, acceleratorText, 0, accR.x - btWidth, accR.y + fmAccel.getAscent());
      }
    }
    // The arrow is drawn only in sub menus, tinted with the foreground colour while armed or
    // selected.
    if (arrowIcon != null) {
      if (model.isArmed() || ( (comp instanceof JMenu) && model.isSelected())) {
        g.setColor(foreground);
      }
      if (this.isSubmenu()) {
        arrowIcon.paintIcon(comp, g, chkR.x, chkR.y);
      }
    }

    // draw an orange border around the selected menu item
    if (model.isArmed() || ( (comp instanceof JMenu)
                               && model.isSelected())) {
      g.setColor(Color.orange);
      // Covers pixels 2 to menuWidth-3, the same area as the rounded gradient fill.
      g.drawRect(2, 2, menuWidth - 5, menuHeight - 5);
    }

    // Restores the caller's colour and font, because the same Graphics goes on to paint other
    // items.
    g.setColor(oldColor);
    g.setFont(holdf);
  }
}
