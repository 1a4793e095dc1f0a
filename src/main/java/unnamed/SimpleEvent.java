/*
 * Plain event object that carries only its source, with no extra fields.
 */
package unnamed;

import java.util.EventObject;

public final class SimpleEvent extends EventObject {
    public SimpleEvent(final Object source) {
        super(source);
    }

}
