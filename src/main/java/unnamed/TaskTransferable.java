/*
 * Wraps one AdcTask for Swing data transfer, offering a single flavor, TaskDataFlavor.TASK_FLAVOR.
 * For that flavor getTransferData returns the wrapped task object itself; any other flavor throws
 * UnsupportedFlavorException.
 */
package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

public final class TaskTransferable implements Transferable
{
   /**
    * A static array shared by every instance and returned as is by getTransferDataFlavors.
    */
   private static DataFlavor[] flavors = new DataFlavor[1];
   private AdcTask task;

   static {
      flavors[0] = TaskDataFlavor.TASK_FLAVOR;
   }

   public TaskTransferable(AdcTask task) {
      this.task = task;
   }

   public final DataFlavor[] getTransferDataFlavors() {
      return flavors;
   }

   public final boolean isDataFlavorSupported(DataFlavor flavor) {
      return flavor.equals(flavors[0]);
   }

   public final Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
      if (flavor.equals(flavors[0])) {
         return this.task;
      } else {
         throw new UnsupportedFlavorException(flavor);
      }
   }
}
