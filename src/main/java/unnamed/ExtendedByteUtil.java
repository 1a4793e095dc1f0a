/*
 * Subclass of ByteUtil that adds no members and inherits all its behavior.
 */
package unnamed;

public class ExtendedByteUtil extends ByteUtil {

}
