/*
 * Model whose createEntry builds an IntegerToBytesConverter from each entry's name and handler.
 */
package unnamed;

public final class NodeFactory
	extends AbstractVectorModel
{
	@Override
	public final DataValue createEntry(String name, ValueOperand handler)
	{
		return new IntegerToBytesConverter(name, handler);
	}

	public NodeFactory(String data, boolean arrangeH)
	{
		super(data, arrangeH);
	}
}
