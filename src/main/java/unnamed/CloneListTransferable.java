/*
 * Wraps a list of rungs for Swing data transfer under one flavor, a RungsDataFlavor. That flavor
 * is created once in the static initializer and shared by every instance. The constructor stores
 * clones of the source elements rather than the elements themselves. getTransferData hands out
 * that cloned Vector only when asked for the registered flavor.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Iterator;
import java.util.Vector;

public final class CloneListTransferable implements Transferable {
   
   private static DataFlavor[] flavors;
   private Vector items;
   
   public CloneListTransferable( final Vector vector ) {
      this.items = null;
      this.items = new Vector();
      // Every element must be a Rung; any other type makes the cast throw ClassCastException here.
      final Iterator iterator = vector.iterator();
      while (iterator.hasNext()) {
         this.items.add( ((Rung) iterator.next()).clone() );
      }
   }
   
   @Override
   public final DataFlavor[] getTransferDataFlavors() {
      return CloneListTransferable.flavors;
   }
   
   @Override
   public final boolean isDataFlavorSupported( final DataFlavor dataFlavor ) {
      // Only the single shared flavor is accepted, compared with DataFlavor.equals.
      if (dataFlavor.equals( CloneListTransferable.flavors[0] )) return true;
      return false;
   }
   
   @Override
   public final Object getTransferData( final DataFlavor dataFlavor ) throws UnsupportedFlavorException {
      if (this.isDataFlavorSupported( dataFlavor )) {
         // The same Vector is returned on every call, so all callers share one list.
         return this.items;
      }
      throw new UnsupportedFlavorException( dataFlavor );
   }
   
   @Override
   public final String toString() {
      StringBuffer sb;
      return (sb = new StringBuffer()).toString();
   }
   
   static {
      (CloneListTransferable.flavors = new DataFlavor[1])[0] = new RungsDataFlavor();
   }
}
