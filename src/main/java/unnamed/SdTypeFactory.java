package unnamed;

/**
 * Value slots for string descriptors (slot key 3): each entry is a SizedEntry of two words, the
 * string's address and its size in bytes.
 */
public final class SdTypeFactory extends ItemCache {

    /**
     * When packed is true the cache gets two zero words as value, otherwise null.
     */
    public SdTypeFactory(String prefix, boolean packed) {
        this(prefix, packed ? new int[]{0, 0} : null);
    }

    private SdTypeFactory(String prefix, int[] words) {
        // The prefix gets an "SD" suffix, like the "AD" of the array descriptors.
        super(prefix + "SD", words);
    }

    @Override
    public final DataValue createEntry(String name, ValueOperand ref) {
        return new SizedEntry(name, ref);
    }

    @Override
    public final DataValue createEntryAt(int size, ValueOperand ref) {
        // Entries are always created with their fixed size of 8.
        return getOrCreateByName(8, ref);
    }
}
