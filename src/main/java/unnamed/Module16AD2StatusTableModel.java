package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16AD_2_View;

import javax.swing.table.DefaultTableModel;

/**
 * Status table of the P3-16AD-2 dialog: the status item is read-only, the tag name is edited.
 */
public final class Module16AD2StatusTableModel extends DefaultTableModel {
  private boolean[] editable = { false, true };
  public Module16AD2StatusTableModel(AdcModule_P3_16AD_2_View view, Object[][] data, Object[] columnNames) {
    super(data, columnNames);
  }
  @Override
  public final boolean isCellEditable(int row, int column) {
    return editable[column];
  }
}
