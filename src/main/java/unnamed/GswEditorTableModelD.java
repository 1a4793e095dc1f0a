/*
 * Table model for the GSW editor. The first two columns report String and are read-only, and the
 * third reports Object and is the only editable column.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_GSW_Editor;

import javax.swing.table.DefaultTableModel;

public final class GswEditorTableModelD extends DefaultTableModel
{
  private Class[] columnClasses = 
  {
    String.class, String.class, Object.class
  };
  private boolean cellEditable[] = 
  {
    false, false, true
  };

  public GswEditorTableModelD(AdcInst_GSW_Editor adcinst_gsw_editor, Object aobj[][], Object aobj1[])
  {
    super(aobj, aobj1);
  }

  @Override
  public final Class getColumnClass(int i)
  {
    return columnClasses[i];
  }

  @Override
  public final boolean isCellEditable(int i, int j)
  {
    // Editability depends only on the column index j, which must be 0 to 2. Row i is ignored, so
    // every row behaves alike.
    return cellEditable[j];
  }
}
