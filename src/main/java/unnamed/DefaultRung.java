/*
 * Adds no members; every behaviour is inherited from ByteUtil.
 */
package unnamed;

public class DefaultRung extends ByteUtil
{
}
