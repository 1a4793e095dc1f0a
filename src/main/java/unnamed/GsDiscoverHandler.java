/*
 * Applies one status message to a GsReadDialog, moving it through drive discovery and then
 * configuration reading. Status 711 checks the discovered drive and starts a configuration export
 * for it, 713 advances read progress, 714 stores the result map and closes the dialog, and 710 and
 * 712 report failures; any other status does nothing. The handler reads and writes the dialog's
 * fields and Swing components directly.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcGsDriveModule;

import java.util.Map;
import java.util.Vector;

final class GsDiscoverHandler implements Runnable {
   private GsReadDialog transfer;
   private ValueHolder message;

   GsDiscoverHandler(GsReadDialog transfer, ValueHolder message) {
      this.transfer = transfer;
      this.message = message;
   }

   @Override
   public final void run() {
      int code = this.message.status;
      Object payload = this.message.value;
      GsReadDialog dialog = this.transfer;
      // Status 711 first marks discovery progress as finished; a payload that is not an
      // AdcGsDriveModule then counts as a failed discovery.
      if (code == 711) {
         dialog.discoverStatus.setValue(Integer.valueOf(100));
         dialog.discoverStatus.setEditable(false);
         if (!(payload instanceof AdcGsDriveModule)) {
            dialog.setReadStatus(0, 0);
            MessageDialog.showMessage(dialog, ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "GS_DISCOVER_FAILED"), ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "GS_DISCOVER_ERROR"));
            return;
         }

         boolean matches = true;
         String partNumber = ((AdcGsDriveModule)payload).getPartNumber();
         // A part number that differs from the one the dialog expects, a null one included, is
         // shown to the user together with the node, and the dialog closes without reading.
         if (!dialog.partNumber.equals(partNumber)) {
            MessageDialog.showMessage(dialog, ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "GSDRIVE_MISMATCH", Integer.valueOf(dialog.nodeNumber), dialog.partNumber, partNumber), ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "GS_READ_CONFIG"));
            matches = false;
         }

         if (!matches) {
            dialog.setReadStatus(0, 0);
            dialog.dispose();
            return;
         }

         dialog.readConfigStatus.setEditable(true);
         // The export receives node number, drive type and model type in that order, and the
         // dialog is the operation's last argument.
         Vector arguments = new Vector();
         arguments.add(new Integer(dialog.nodeNumber));
         arguments.add(new Integer(dialog.driveType));
         arguments.add(new Integer(dialog.modelType));
         PendingOperation operation = new PendingOperation(PlcManager.getLink(), 0, arguments, dialog);
         EDriveConfigs.exportSupportConfig(operation);
      } else {
         if (code == 713) {
            // Each 713 adds 10, so ten such messages raise the bar by 100.
            dialog.readCount += 10;
            dialog.readConfigStatus.setValue(Integer.valueOf(dialog.readCount));
            return;
         }

         if (code == 714) {
            dialog.setReadStatus(100, 100);
            dialog.results = (Map)payload;
            dialog.dispose();
            return;
         }

         if (code == 710) {
            dialog.setReadStatus(0, 0);
            MessageDialog.showMessage(dialog, ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "GS_DISCOVER_FAILED"), ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "GS_DISCOVER_ERROR"));
            return;
         }

         if (code == 712) {
            dialog.setReadStatus(100, 0);
            MessageDialog.showMessage(dialog, ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "GS_READ_FAILED"), ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "GS_READ_ERROR"));
         }

      }
   }
}
