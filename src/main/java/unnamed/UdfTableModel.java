/*
 * Table model whose first column holds Integer values and is read-only, while the other three
 * columns are editable and typed as Object.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_UDF_Editor;

import javax.swing.table.DefaultTableModel;

public final class UdfTableModel
  extends DefaultTableModel
{
  private Class[] columnClasses = {
    Integer.class, 
    Object.class, 
    Object.class, 
    Object.class };
  
  private boolean[] columnEditable = { false, true, true, true };
  
  public UdfTableModel(AdcInst_UDF_Editor outer, Object[][] rowData, Object[] columnNames)
  {
    super(rowData, columnNames);
  }
  
  @Override
  public final Class getColumnClass(int aColumn)
  {
    // Column indexes beyond the four listed throw ArrayIndexOutOfBoundsException.
    return columnClasses[aColumn];
  }
  
  @Override
  public final boolean isCellEditable(int aRow, int aColumn)
  {
    return columnEditable[aColumn];
  }
}
