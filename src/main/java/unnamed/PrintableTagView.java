/*
 * Declares an empty class that only inherits what ByteUtil provides.
 */
package unnamed;

public class PrintableTagView
        extends ByteUtil {
}
