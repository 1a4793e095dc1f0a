/*
 * Subclass of ByteUtil that adds no members of its own.
 */
package unnamed;

public class DefaultByteUtil extends ByteUtil {
}
