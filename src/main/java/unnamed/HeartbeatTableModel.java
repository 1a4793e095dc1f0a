/*
 * Serial port table model that adds a heartbeat timeout cell to each port row and narrows which
 * cells can be edited.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View;
import com.renlalio.common.model.plc.AdcSerialPort;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public final class HeartbeatTableModel extends SerialPortTableModel {

    public HeartbeatTableModel(AdcModule_P3_550_View owner, DefaultTableModel model, AdcSerialPort port1, AdcSerialPort port2) {
        super(owner, model, port1, port2);
    }

    @Override
    protected final Vector toRow(AdcSerialPort port) {
        Vector row = super.toRow(port);
        // The added cell wraps the timeout as an Integer only while the port's heartbeat timeout
        // option is on; otherwise it wraps null.
        row.add(new ObservableValue((port.getHeartbeatTimeoutOption() ? Integer.valueOf(port.getHeartbeatTimeout()) : null)));
        return row;
    }

    @Override
    public final boolean isCellEditable(int row, int col) {
        // Column 0 is never editable, column 2 is locked in rows 8 and 9, and column 1 is locked
        // in row 12. Every other cell defers to canEdit, so row 8 column 1 asks canEdit while row
        // 8 column 2 returns false.
        return col != 0 && (row != 8 && row != 9 || col != 2) && (row != 12 || col != 1) && canEdit(row, col);
    }
}
