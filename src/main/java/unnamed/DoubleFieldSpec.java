package unnamed;

/**
 * Repository of "persistent" <code>DoubleValue</code> fields.
 */
public final class DoubleFieldSpec extends ItemCache {
    /**
     * Creates a named <code>DoubleFieldSpec</code>.
     * @param prefix a prefix for the name of the <code>DoubleFieldSpec</code>
     * @param hasDefault a flag indicating if default should be available
     */
    public DoubleFieldSpec(String prefix, boolean hasDefault) {
        // With hasDefault the default is 0.0, otherwise null.
        this(prefix, hasDefault ? new Double(0) : null);
    }

    /**
     * Private constructor of a named <code>DoubleFieldSpec</code>.
     * @param prefix a prefix for the name, to which "D" is appended
     * @param defaultValue the default value, or null if there is none
     */
    private DoubleFieldSpec(String prefix, Object defaultValue) {
        // The name is the prefix with "D" appended, for example "Cfg" gives "CfgD".
        super(prefix + "D", defaultValue);
    }

    /**
     * Constructs a named <code>DoubleValue</code>.
     * @param key an identifier for the <code>DoubleValue</code>
     * @param operand the operand of the <code>DoubleValue</code>
     */
    @Override
    public final DataValue createEntry(String key, final ValueOperand operand) {
        return new DoubleValue(key, operand);
    }

    @Override
    public final DataValue createEntryAt(final int offset, final ValueOperand operand) {
        // The offset argument plays no part here; every call asks getOrCreateByName for 8 with the
        // given operand.
        return getOrCreateByName(8, operand);
    }
}
