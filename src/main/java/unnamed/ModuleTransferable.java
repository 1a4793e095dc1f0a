/*
 * Wraps a module for drag-and-drop or clipboard transfer. It builds a ModuleSnapshot at
 * construction (a full copy unless told otherwise) and offers it under the single module data
 * flavor.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcModule;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

public final class ModuleTransferable implements Transferable {
   private DataFlavor flavor = ModuleDataFlavor.MODULE_FLAVOR;
   private ModuleSnapshot data;

   public ModuleTransferable(AdcModule module) {
      this(module, true);
   }

   public ModuleTransferable(AdcModule module, boolean fullCopy) {
      // The snapshot is built here, once; getTransferData hands back this same object on every
      // call.
      this.data = new ModuleSnapshot(module, fullCopy);
   }

   @Override
   public final DataFlavor[] getTransferDataFlavors() {
      return new DataFlavor[]{this.flavor};
   }

   @Override
   public final boolean isDataFlavorSupported(DataFlavor flavor) {
      // Only a flavor equal to the module flavor is accepted.
      return flavor.equals(this.flavor);
   }

   @Override
   public final Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
      if(this.isDataFlavorSupported(flavor)) {
         return this.data;
      } else {
         // Any other flavor is refused with the exception that Transferable specifies.
         throw new UnsupportedFlavorException(flavor);
      }
   }

   @Override
   public final String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append("AdcModuleTransferable - class is ");
      ModuleSnapshot snapshot = this.data;
      // Reports the runtime class of the snapshot's module.
      buffer.append(snapshot.module.getClass());
      return buffer.toString();
   }
}
