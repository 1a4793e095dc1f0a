/*
 * Listener interface notified when a tag element is added, removed or changed.
 */
package unnamed;

import java.util.EventListener;

public interface TagNameProvider extends EventListener
{
   public void onElementAdded(TagEvent event);
   public void onElementRemoved(TagEvent event);
   public void onElementChanged(TagEvent event);
}
