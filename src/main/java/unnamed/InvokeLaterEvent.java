/*
 * AWT invocation event, sourced from a GridComponent, that runs a DeferredSender built for that
 * component.
 */
package unnamed;

import java.awt.event.InvocationEvent;

public final class InvokeLaterEvent extends InvocationEvent {
   protected InvokeLaterEvent(GridComponent component) {
      super(component, new DeferredSender(component));
   }
}
