package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;

/**
 * Drop handler of the GS drive list: accepts only the GS drive flavor of an IntTransferable and
 * hands the drop to the panel, which adds the drive.
 */
final class GsDriveTransferHandler extends DataTransferHandler {
   GsDriveTransferHandler(HardwarePanel panel) {
      super(panel);
      this.flavor = new DataFlavor(GsDriveModuleNode.class, (String)null);
   }

   @Override
   public final boolean canAcceptDrop(JComponent component, Transferable transferable, PointDropLocation location) {
      return this.hasFlavor(transferable);
   }

   @Override
   public final boolean importTransfer(JComponent component, Transferable transferable, PointDropLocation location, PointDropLocation target, StateHolder state) {
      return this.importData2(transferable);
   }
}
