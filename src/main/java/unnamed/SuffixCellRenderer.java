/*
 * Right-aligns table cells and shows each editable, non-null value followed by two spaces and the
 * suffix; non-editable or null cells render empty.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public final class SuffixCellRenderer extends DefaultTableCellRenderer
{
  private String suffix;
  
  /**
   * The dialog argument is not kept; only the suffix text is stored.
   */
  public SuffixCellRenderer(final ConfigDialogBase dialog, final String text) {
    this.setHorizontalAlignment(SwingConstants.RIGHT);
    this.suffix = text;
  }
  
  @Override
  public final Component getTableCellRendererComponent(final JTable table, final Object value, final boolean selected, final boolean focused, final int row, final int column) {
    return super.getTableCellRendererComponent(table, table.isCellEditable(row, column) && value != null ? (value.toString() + "  " + this.suffix) : "", selected, focused, row, column);
  }
}
