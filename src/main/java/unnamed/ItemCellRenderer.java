/*
 * Draws list items as an icon with centered text below it, using one label shared by every cell
 * and a font one point smaller than the default. ObjectAction items supply their own icon and
 * text, and map entries supply a String key as text and an Icon value.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;
import java.util.AbstractMap;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

final class ItemCellRenderer implements ListCellRenderer {
    private JLabel label = new JLabel();

    ItemCellRenderer(HardwarePanel hardwarePanel) {
        this.label.setHorizontalTextPosition(SwingConstants.CENTER);
        this.label.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.label.setHorizontalAlignment(SwingConstants.CENTER);
        this.label.setOpaque(true);
        Font font = this.label.getFont();
        this.label.setFont(font.deriveFont(font.getSize2D() - 1.0F));
    }

    public final Component getListCellRendererComponent(JList list, Object object, int index, boolean isSelected, boolean cellHasFocus) {
        if(object instanceof ObjectAction) {
            this.label.setIcon(((ObjectAction)object).getIcon());
            this.label.setText(object.toString());
            // Colors come from the list's selection state on each call, because the one shared
            // label is reused for every cell.
            this.label.setBackground(isSelected?list.getSelectionBackground():list.getBackground());
            this.label.setForeground(isSelected?list.getSelectionForeground():list.getForeground());
        } else if(object instanceof AbstractMap.SimpleEntry) {
            AbstractMap.SimpleEntry entry = (AbstractMap.SimpleEntry)object;
            this.label.setText((String)entry.getKey());
            this.label.setIcon((Icon)entry.getValue());
            this.label.setBackground(isSelected?list.getSelectionBackground():list.getBackground());
            this.label.setForeground(isSelected?list.getSelectionForeground():list.getForeground());
        }

        // A value of any other type gets the label back as the previous call left it.
        return this.label;
    }
}
