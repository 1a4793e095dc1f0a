/*
 * Marker interface that combines Serializable and Cloneable and adds no methods of its own.
 */
package unnamed;

import java.io.Serializable;

public interface Copyable extends Serializable, Cloneable {

}
