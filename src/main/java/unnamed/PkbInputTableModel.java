/*
 * Two-column table model for PKB input: column 0 holds non-editable Integer values and column 1
 * holds editable Object values. Both lookups index fixed two-entry arrays, so any column index
 * above 1 throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_PKB_Editor;

import javax.swing.table.DefaultTableModel;

public final class PkbInputTableModel extends DefaultTableModel {

  /* Instance Variables */
  private Class[]   columnClasses = new Class[] { Integer.class, Object.class };
  private boolean[] editableColumns = new boolean[] { false, true };

  public PkbInputTableModel(AdcInst_PKB_Editor editor, Object[][] data, Object[] columnNames) {
    super(data, columnNames);
  }

  @Override
  public Class getColumnClass(int columnIndex) {
    return columnClasses[columnIndex];
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return editableColumns[columnIndex];
  }
}
