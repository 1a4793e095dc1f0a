/*
 * Two-column table model for every row: the first column holds String values and is read-only,
 * while the second holds any Object and is editable. The view argument is not kept.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TD1S_View;

import javax.swing.table.DefaultTableModel;

public final class TypedTableModel extends DefaultTableModel
{
  private Class[] columnTypes = {
    String.class, Object.class };
  private boolean[] editableColumns = {
    false, true };

  public TypedTableModel(AdcModule_P3_08TD1S_View paramAdcModule_P3_08TD1S_View, Object[][] paramArrayOfObject, Object[] paramArrayOfObject1)
  {
    super(paramArrayOfObject, paramArrayOfObject1);
  }

  @Override
  public final Class getColumnClass(int paramInt)
  {
    // Indexes beyond column 1 throw ArrayIndexOutOfBoundsException.
    return this.columnTypes[paramInt];
  }

  @Override
  public final boolean isCellEditable(int paramInt1, int paramInt2)
  {
    return this.editableColumns[paramInt2];
  }
}
