/*
 * Header renderer that decorates the default header renderer's label with the table's select-all
 * checkbox icon, centred.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

final class HeaderIconRenderer implements TableCellRenderer {
  private TableCellRenderer delegate;
  
  private TagTable table;
  
  HeaderIconRenderer(TagTable tagTable, TableContext context) {
    this.table = tagTable;
    // The default renderer is taken once, here, so a later change to the header's default renderer
    // does not reach this object.
    this.delegate = this.table.getTableHeader().getDefaultRenderer();
  }
  
  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    JLabel tableCellRendererComponent;
    TagTable tagTable;
    (tableCellRendererComponent = (JLabel)this.delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column)).setIcon((tagTable = this.table).selectAllBox.createIcon());
    // With TOP and CENTER, the text sits centred above the icon.
    tableCellRendererComponent.setVerticalTextPosition(SwingConstants.TOP);
    tableCellRendererComponent.setHorizontalTextPosition(SwingConstants.CENTER);
    tableCellRendererComponent.setHorizontalAlignment(SwingConstants.CENTER);
    return tableCellRendererComponent;
  }
}
