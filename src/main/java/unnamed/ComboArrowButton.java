/*
 * Paints the arrow button of a combo box. In normal mode it draws a gradient behind the icon at
 * the trailing edge, vertically centred, and renders the combo's selected item through the
 * CellRendererPane in the remaining width. In list mode it centres the icon, fills the whole inner
 * area with the gradient and paints no item. setEnabled picks fixed colours when enabled and
 * look-and-feel colours when disabled, and paintComponent builds its gradient from that
 * background.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;

import javax.swing.CellRendererPane;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

public final class ComboArrowButton extends JButton {
   private static final Color ARROW_COLOR = new Color(123, 156, 206);
   private static final Color BACKGROUND_COLOR = new Color(187, 224, 227);
   /**
    * The owner's orientation, focus, renderer and selected item drive painting; it must be
    * non-null, because the private constructor and paintComponent read it without checking.
    */
   private JComboBox comboBox;     //owner component
   private JList list;
   private CellRendererPane rendererPane;
   private Icon icon;
   private Icon disabledIcon;
   /**
    * When true the icon is centred, the gradient covers the whole button and the selected item is
    * not painted.
    */
   private boolean listMode = false;

   public final void setListMode(boolean set) {
     listMode = set;
   }

   /**
    * Sets up the model, border and margin shared by both other constructors; the owner fields stay
    * null here.
    */
   ComboArrowButton() {
     super("");
     setModel(new PressArmedButtonModel(this));
     setBorder(new LineBorder(Color.gray, 1, false));
     setMargin(new Insets(0, 0, 0, 0));
   }


   private ComboArrowButton(final JComboBox comboBox,
                       final Icon icon,
                       final Icon disabledIcon,
                       final CellRendererPane rendererPane,
                       final JList list) {
     this();
     this.comboBox = comboBox;
     this.icon = icon;
     this.disabledIcon = disabledIcon;
     this.rendererPane = rendererPane;
     this.list = list;
     // Copies the combo box's enabled state, which also sets the colours through the override
     // below.
     this.setEnabled(this.comboBox.isEnabled());
   }


   public ComboArrowButton(final JComboBox comboBox,
                       final Icon icon,
                       final Icon disabledIcon,
                       final boolean isListMode,
                       final CellRendererPane rendererPane,
                       final JList list) {
     this(comboBox, icon, disabledIcon, rendererPane, list);
     this.listMode = isListMode;
   }

   /**
    * The button never takes focus; the focus rectangle is drawn when the combo box itself has
    * focus.
    */
   public final boolean isFocusable() {
     return false;
   }

   public final void setEnabled(final boolean enabled) {
     super.setEnabled(enabled);
     if (enabled) {
       setForeground(ARROW_COLOR);
       setBackground(BACKGROUND_COLOR);
     } else {
       setBackground(UIManager.getColor("ComboBox.disabledBackground"));
       setForeground(UIManager.getColor("ComboBox.disabledForeground"));
     }
   }

   //overriden
   public final void paintComponent(final Graphics g) {

     JComboBox comboBox = this.comboBox;

     final boolean isLeftToRight = comboBox.getComponentOrientation().isLeftToRight();

     final Insets buttonInsets = this.getInsets();
     // With 1-pixel insets on each side, a 20x16 button gives an inner width of 18 and a height of
     // 14.
     final int width = getWidth() - (buttonInsets.left + buttonInsets.right);
     final int height = getHeight() - (buttonInsets.top + buttonInsets.bottom);
     // Nothing is painted when the insets leave no inner area.
     if (height <= 0 || width <= 0) {
       return;
     }

     final int left = buttonInsets.left;

     final int top = buttonInsets.top;
     final int bottom = top + (height - 1);

     int iconWidth = 0;
     final Icon icon = this.icon;
     if (icon != null) {
       iconWidth = icon.getIconWidth();
       final int iconHeight = icon.getIconHeight();

       final int iconLeft;
       final int iconTop;
       if (listMode == false) {
         if (isLeftToRight) {
           // The icon hugs the trailing edge; for example left 1, width 18 and an icon 7 wide give
           // iconLeft = 1 + 17 - 7 = 11.
           iconLeft = left + (width - 1) - iconWidth;
         } else {
           iconLeft = left;
         }
         // With top 1 and height 14, bottom is 14, so an icon 4 high gets iconTop = 1 + 6 - 2 = 5.
         iconTop = top + (bottom - top) / 2 - iconHeight / 2;
       } else {
         iconLeft = getWidth() / 2 - iconWidth / 2;
         iconTop = getHeight() / 2 - iconHeight / 2;
       }

       Color background = getBackground();
       // The gradient runs from a darkened tone at the top to the background at the bottom;
       // pressing darkens both ends.
       Color backgroundStart = ColorPalette.darken(background);

       if (getModel().isPressed()) {
         background = ColorPalette.darken(background);
         backgroundStart = ColorPalette.darken(backgroundStart);
       }



       final Graphics2D g2D = (Graphics2D)g;
       final Paint fillStyle = g2D.getPaint();
       final GradientPaint fillGradient;
       if (listMode == false) {
         fillGradient = new GradientPaint(iconLeft, iconTop, backgroundStart, iconLeft, iconTop + iconHeight, background, false);
         g2D.setPaint(fillGradient);
         g2D.fillRect(iconLeft, iconTop, iconWidth, iconHeight);
       } else {
         fillGradient = new GradientPaint(1, 1, backgroundStart, 1, height, background, false);
         g2D.setPaint(fillGradient);
         g2D.fillRect(left, top, width, height);
       }
       // Restores the caller's paint so the icon and the item renderer are not drawn with the
       // gradient.
       g2D.setPaint(fillStyle);
       if (getModel().isEnabled()) {
         icon.paintIcon(this, g, iconLeft, iconTop);
       } else {
         // A disabled model paints disabledIcon, so that icon must be supplied whenever the button
         // can be disabled.
         disabledIcon.paintIcon(this, g, iconLeft, iconTop);
       }

       if (comboBox.hasFocus()) {
         g.setColor(MetalLookAndFeel.getFocusColor());
         g.drawRect(left - 1, top - 1, width + 2 + 1, height + 1);
       }

     }

     // Index -1 asks the renderer for the combo's displayed value rather than a list row.
     if (listMode == false && comboBox != null) {

       final ListCellRenderer renderer = comboBox.getRenderer();
       final boolean toggleButtonPressed = getModel().isPressed();
       final Component c = renderer.getListCellRendererComponent(list,
           comboBox.getSelectedItem(),
           -1,
           toggleButtonPressed,
           false
           );
       c.setFont(rendererPane.getFont());

       // Pressed and armed uses the button-select colour; a disabled combo uses the disabled
       // colours; otherwise the combo's own colours apply.
       if (model.isArmed() && model.isPressed()) {
         if (isOpaque()) {
           c.setBackground(UIManager.getColor("Button.select"));
         }
         c.setForeground(comboBox.getForeground());

       } else if (!comboBox.isEnabled()) {
         if (isOpaque()) {
           c.setBackground(UIManager.getColor("ComboBox.disabledBackground"));
         }
         c.setForeground(UIManager.getColor("ComboBox.disabledForeground"));

       } else {
         c.setForeground(comboBox.getForeground());
         c.setBackground(comboBox.getBackground());
       }
       //now paint the c

       int cWidth = width - (buttonInsets.right + iconWidth);
       // A JPanel renderer is validated by the pane so that its children are laid out before
       // painting.
       final boolean shouldValidate = (c instanceof JPanel);
       // The item gets the width minus the right inset and the icon; in right-to-left order it
       // starts after the icon. For example 18 - (1 + 7) = 10.
       if (isLeftToRight) {
         rendererPane.paintComponent(g, c, this, left, top, cWidth, height, shouldValidate);
       } else {
         rendererPane.paintComponent(g, c, this, left + iconWidth, top, cWidth, height, shouldValidate);
       }
     }
   }
}
