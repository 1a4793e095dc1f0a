/*
 * Table model for four columns: column 0 holds Integers and is read-only, and columns 1 to 3 hold
 * objects and are editable.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_RPS_Editor;

import javax.swing.table.DefaultTableModel;

public final class RpsTableModel extends DefaultTableModel {
	private Class[] columnClasses = new Class[]{Integer.class, Object.class, Object.class, Object.class};
	private boolean[] editableColumns = new boolean[]{false, true, true, true};

  public RpsTableModel(AdcInst_RPS_Editor editor, Object[][] data, Object[] columnNames)
  {
    super(data, columnNames);
  }

  /**
   * Both lookups index four-element arrays, so any column past 3 throws
   * ArrayIndexOutOfBoundsException.
   */
  public final Class getColumnClass(int column)
  {
    return this.columnClasses[column];
  }

  public final boolean isCellEditable(int row, int column)
  {
    return this.editableColumns[column];
  }
}
