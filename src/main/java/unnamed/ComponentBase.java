/*
 * Declares no members of its own, so it behaves exactly like ByteUtil.
 */
package unnamed;

public class ComponentBase extends ByteUtil
{
}
