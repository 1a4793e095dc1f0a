/*
 * Adapts the serial-port table model for the ESCM module view. Each port's vector gets a leading
 * port-type entry and two trailing heartbeat entries, all wrapped in ObservableValue. Editability
 * is narrowed by a mode value read from row 0, column 2 before the base model's canEdit rule is
 * applied.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_ESCM_View;
import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.plc.AdcSerialPort;
import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Implementation of SerialPortTableModel used for editing and viewing serial ports of the module view
 */
public final class EscmSerialPortTableModel extends SerialPortTableModel
{
  private AdcModule_P3_ESCM_View view;

  public EscmSerialPortTableModel(AdcModule_P3_ESCM_View view, DefaultTableModel tableModel, AdcSerialPort originalPort, AdcSerialPort ascii)
  {
    super(view, tableModel, originalPort, ascii);
    this.view = view;
  }

  /**
   * Overwritten method implementation from SerialPortTableModel
   */
  @Override
  protected final Vector toRow(AdcSerialPort port)
  {
    // Starts from the base vector, inserts the port type at index 0 (shifting every base entry
    // right by one), and appends the heartbeat entries at the end.
    Vector vector = super.toRow(port);

    int portType = port.getPortType();
    ObservableValue portTypeWrapper = new ObservableValue(Integer.valueOf(portType));
    vector.add(0, portTypeWrapper);

    // heartbeat timeout and alarm tag
    AdcAbstractTag heartbeatAtag = configDialog.tagLookup.findTag(port.getHeartbeatAlarmTagName());
    // A null value stands for the heartbeat timeout option being off; otherwise the timeout is
    // boxed as an Integer.
    vector.add(new ObservableValue(port.getHeartbeatTimeoutOption() ? Integer.valueOf(port.getHeartbeatTimeout()) : null));
    // The alarm tag is resolved by name through configDialog's tag lookup; when no tag is found,
    // the entry holds null instead of an operand.
    vector.add(new ObservableValue(heartbeatAtag == null ? (AdcDataOperand)null : new AdcDataOperand(0, heartbeatAtag)));

    return vector;
  }

  /**
   * Overwritten method implementation from SerialPortTableModel.isCellEditable
   */
  @Override
  public final boolean isCellEditable(int row, int column)
  {
    // Columns 0 and 1 always count as mode-enabled and skip the lookup; for any other column, the
    // value at row 0, column 2 must be a non-null Integer, and the mode is enabled only when it is
    // 0.
    boolean modeEnabled = column == 0 || column == 1
        || (Integer)((ObservableValue)getValueAt(0, 2)).getValue() == 0;

    // Example: row 9, column 2 with a mode value of 1 is blocked, and row 13 is blocked whenever
    // the mode is enabled. Column 0 and the cell at row 0, column 1 are never editable.
    boolean blocked = (column == 0 || (row == 0 && column == 1)
        || ((row == 9 || row == 10) && column == 2 && !modeEnabled)
        || (row == 13 && modeEnabled));

    // Cells that are not blocked fall back to the base model's canEdit.
    return blocked ? false : canEdit(row, column);
  }
}
