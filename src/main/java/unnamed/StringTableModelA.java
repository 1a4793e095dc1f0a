/*
 * A non-editable table model whose every column reports String; it starts with zero rows.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

final class StringTableModelA extends DefaultTableModel {

  StringTableModelA(RetentiveTagsDialog parent, Object[] columnNames, int rowCount) {
    super(columnNames, 0);
  }

  public final boolean isCellEditable(int row, int col) {
    return false;
  }

  public final Class getColumnClass(int column) {
    return String.class;
  }

}
