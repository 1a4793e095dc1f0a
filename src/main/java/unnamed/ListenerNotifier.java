/*
 * Stores a new argument under an integer key in ObjectRegistry, then tells every handler
 * registered for that key in the owning ListenerRegistry. Each handler receives the value, the
 * key, the new argument and the previous registry entry. An exception from one handler is logged,
 * and the remaining handlers still run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

final class ListenerNotifier implements Runnable
{
   private int key;
   private Object argument;
   private Object value;
   private ListenerRegistry owner;

   ListenerNotifier(ListenerRegistry bus, int key, Object argument, Object value) {
      this.owner = bus;
      this.key = key;
      this.argument = argument;
      this.value = value;
   }

   public final void run() {
      // The old entry is read before putValue replaces it, so handlers can compare the previous
      // entry with the new one.
      Object key =  ObjectRegistry.getValue(this.key);
      ObjectRegistry.putValue(this.key, this.argument);
      ArrayList listeners = this.owner.getListeners(this.key);
      Iterator listener = listeners.iterator();

      while(listener.hasNext()) {
         try {
            ((RegistryChangeHandler)listener.next()).handleChange(this.value, this.key, this.argument, key);
         } catch (Exception e) {
            AppLogger.logError(e);
         }
      }

   }
}
