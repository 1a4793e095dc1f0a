/*
 * Empty extension of EventListener; it declares no methods.
 */
package unnamed;

import java.util.EventListener;

public interface ProjectEventListener extends EventListener
{
}
