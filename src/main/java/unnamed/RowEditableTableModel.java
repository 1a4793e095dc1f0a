package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16AD_2_View;

import javax.swing.table.DefaultTableModel;

/**
 * Channel table of the P3-16AD-2 dialog: the point number is read-only, tag name and channel select are edited.
 */
public final class RowEditableTableModel extends DefaultTableModel {
  private boolean[] editable = { false, true, true };
  public RowEditableTableModel(AdcModule_P3_16AD_2_View view, Object[][] data, Object[] columnNames) {
    super(data, columnNames);
  }
  @Override
  public final boolean isCellEditable(int row, int column) {
    return editable[column];
  }
}
