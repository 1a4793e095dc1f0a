package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16AD_1_View;

import javax.swing.table.DefaultTableModel;

/**
 * Point table of the P3-16AD-1 dialog: the point number is read-only, tag name and channel select are edited.
 */
public final class Module16AD1PointTableModel extends DefaultTableModel {
  private boolean[] editable = { false, true, true };
  public Module16AD1PointTableModel(AdcModule_P3_16AD_1_View view, Object[][] data, Object[] columnNames) {
    super(data, columnNames);
  }
  @Override
  public final boolean isCellEditable(int row, int column) {
    return editable[column];
  }
}
