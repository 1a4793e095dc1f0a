/*
 * Renders link-table cells with a background colour chosen from the AdcProjectLink behind each
 * row, which it reads through the panel's connectionModel.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class LinkTableCellRenderer extends DefaultTableCellRenderer
{
    private Color warningColor;
    private Color errorColor;
    private Color baseColor;
    private ConnectionsPanel manager;
    
    LinkTableCellRenderer(final ConnectionsPanel manager) {
        super();
        // The colours are fixed at construction. baseColor is the panel's background at that
        // moment and is never read again.
        this.warningColor = new Color(255, 255, 200);
        this.errorColor = new Color(255, 230, 230);
        this.manager = manager;
        this.baseColor = this.manager.getBackground();
    }
    
    @Override
    public final Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        // The view row is converted to a model row so that the matching link is still found when
        // the table is sorted or filtered.
        final AdcProjectLink adcProjectLink = this.manager.connectionModel.getLink(table.convertRowIndexToModel(row));
        // Order of choice: a selected row gets baseColor. Otherwise port type 0 gives
        // warningColor, else link source 1 gives errorColor, else baseColor.
        // DefaultTableCellRenderer keeps a colour set through setBackground as its unselected
        // background, so the colour is set before the super call.
        this.setBackground(isSelected ? this.baseColor : (adcProjectLink.getPortType() == 0 ? this.warningColor : (adcProjectLink.getLinkSource() == 1 ? this.errorColor : this.baseColor)));
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
