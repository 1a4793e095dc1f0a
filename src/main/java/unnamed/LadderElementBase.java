/*
 * Ladder element base type with no members of its own, inheriting everything from ByteUtil.
 */
package unnamed;

public class LadderElementBase extends ByteUtil {
}
