/*
 * Type that adds nothing beyond PropertyChangeSource.
 */
package unnamed;

public interface ExtendedMarker extends PropertyChangeSource {
}
