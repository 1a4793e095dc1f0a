/*
 * Abstract model over ItemCache whose entries are created by name index; passing true for
 * disableSorting supplies a fresh Vector as the cache data, false supplies null.
 */
package unnamed;

import java.util.Vector;

public abstract class AbstractVectorModel extends ItemCache
{
	public AbstractVectorModel(String modelName, boolean disableSorting)
	{
		this(modelName, disableSorting ? new Vector() : null);
	}

	private AbstractVectorModel(String modelName, Object data)
	{
		// The cache is registered under the given name with an "A" suffix appended.
		super(modelName + "A", data);
	}

	@Override
	public final DataValue createEntryAt(int nameIndex, ValueOperand source)
	{
		return getOrCreateByName(nameIndex, source);
	}
}
