package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Renderer for blanking out info on certain cells.
 */
final class BlankInitCellRenderer extends DefaultTableCellRenderer {

  BlankInitCellRenderer(TableChangeHandler tableChangeHandler) {}

  @Override
  public final Component getTableCellRendererComponent(
    JTable table, Object value, boolean isSelected, boolean hasFocus,
    int row, int column) {

    TableColumnModel columns = table.getColumnModel();
    // The model index is used, so reordered columns are still matched correctly.
    int columnType = columns.getColumn(column).getModelIndex();

    // InitValue and InitForceValue cells always render empty whatever they hold. Other columns
    // render normally.
    if (columnType == TagnameColumn.InitValue.ordinal()) {

      // blank out the init value
      value = null;

    } else if (columnType == TagnameColumn.InitForceValue.ordinal()) {

      // blank out the init force value
      value = null;

    }

    return super.getTableCellRendererComponent(
      table, value, isSelected, hasFocus, row, column);
  }


}
