/*
 * Integer item cache whose entries are IntValue objects; the name gets an "I" suffix, e.g. "Speed"
 * becomes "SpeedI".
 */
package unnamed;

public final class IntegerParameter extends ItemCache
{
	public
	IntegerParameter(String name, boolean hasLabel)
	{
		// true passes an Integer 0 label to the parent, false passes null.
		this(name, hasLabel?new Integer(0):null);
	}
	
	private
	IntegerParameter(String name, Object label)
	{
		super(name + "I", label);
	}
	
	public final DataValue
	createEntry(String label, ValueOperand cachedValue)
	{
		return new IntValue(label, cachedValue);
	}
	
	public final DataValue
	createEntryAt(int idx, ValueOperand cachedValue)
	{
		return this.getOrCreateByName(4, cachedValue);
	}
}
