/*
 * Marker interface: a ListenerCallback type with no members of its own.
 */
package unnamed;

public interface ResponseHandler extends ListenerCallback {
}
