/*
 * Requests a scan time reading as operation 86 for one encoded address and shows the result in the
 * scan time action's field, or an error dialog when the status is nonzero.
 */
package unnamed;

import java.awt.Cursor;
import java.util.Vector;

import javax.swing.JOptionPane;

final class ScanTimeTask extends ReplyTask {
    private ScanTimeAction action;

    public ScanTimeTask(ScanTimeAction action) {
        super(MessageQueueThread.getInstance(), PlcManager.getLink());
        this.action = action;
    }

    public final PendingOperation buildReply() {
        PendingOperation request = new PendingOperation();
        request.owner = PlcManager.getLink();
        request.operation = 86;
        Vector args = new Vector();
        args.add(new Integer(1));
        long[] targets = new long[1];
        targets[0] = AddressCodec.encodeAddress("SWR-001503");
        args.add(targets);
        request.argument = args;
        request.listener = this;
        return request;
    }

    public final void onChanged(Object vp, ValueHolder response) {
        // The cursor is reset first, so it is restored on both the error path and the success
        // path.
        action.scanTimeView.setCursor(Cursor.getDefaultCursor());
        if (response.status != 0) {
            JOptionPane.showMessageDialog(action.scanTimeView, "Cannot retrieve scan time from PAC", "Error", JOptionPane.ERROR_MESSAGE);
        } else {
            Vector tags = (Vector) response.value;
            byte[] data = (byte[]) tags.get(1);
            // Bytes 2 to 5 form a big-endian int that is divided by 10; for example, 00 00 01 2C
            // gives 300, and the field shows 30.0.
            int tenthOfms = data[5] & 255 | (data[4] << 8) & '\uff00' | (data[3] << 16) & 16711680 | data[2] << 24;
            action.scanTimeField.setText(String.valueOf((float) tenthOfms / 10.0));
        }
    }
}
