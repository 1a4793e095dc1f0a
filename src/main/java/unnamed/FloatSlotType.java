/*
 * Float slot cache: the name prefix gets an "F" suffix, the default value is a Float zero when
 * fixedInit is true and null otherwise, and new entries are FloatDataValue objects.
 */
package unnamed;

/**
 * Value slot manager for float values.
 */
public final class FloatSlotType extends ItemCache
{
    public FloatSlotType(String prefix, boolean fixedInit)
    {
        this(prefix, fixedInit ? new Float(0.0) : null);
    }

    private FloatSlotType(String prefix, Object defaultValue)
    {
        super(prefix + "F", defaultValue);
    }

    @Override
    public final DataValue createEntry(String name, ValueOperand ref)
    {
        return new FloatDataValue(name, ref);
    }

    @Override
    public final DataValue createEntryAt(int name, ValueOperand ref)
    {
        return getOrCreateByName(4, ref);
    }
}
