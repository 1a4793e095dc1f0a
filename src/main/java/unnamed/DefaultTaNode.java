/*
 * ElementList subclass that adds no members, so it behaves exactly as ElementList.
 */
package unnamed;

public final class DefaultTaNode extends ElementList
{
    
}
