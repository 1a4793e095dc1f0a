/*
 * Drop handler for a HardwarePanel whose flavor is built from the GroupNodeItem class; accepting
 * and importing both go to the inherited hasFlavor and importData2, and the component and
 * locations are ignored.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;

final class DataFlavorTransferHandler extends DataTransferHandler {
   private DataFlavorTransferHandler(HardwarePanel panel, byte unused) {
      super(panel);
      // The second argument is the human-presentable name, and with null DataFlavor uses its MIME
      // type text instead.
      this.flavor = new DataFlavor(GroupNodeItem.class, (String)null);
   }

   @Override
   public final boolean canAcceptDrop(JComponent component, Transferable transferable, PointDropLocation location) {
      return this.hasFlavor(transferable);
   }

   @Override
   public final boolean importTransfer(JComponent component, Transferable transferable, PointDropLocation location, PointDropLocation target, StateHolder state) {
      return this.importData2(transferable);
   }

   DataFlavorTransferHandler(HardwarePanel panel) {
      this(panel, (byte)0);
   }
}
