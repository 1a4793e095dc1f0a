/*
 * Builds array descriptor entries for an item cache named by the given prefix plus "AD". An
 * enabled set starts with four zero counters, and a disabled one passes null counts to the parent.
 */
package unnamed;

public final class ArrayDescriptorSet
extends ItemCache {

    public ArrayDescriptorSet(
            String prefix,
            boolean enabled) {
        this(prefix, enabled ? new int[]{0, 0, 0, 0} : null);
    }

    private ArrayDescriptorSet(
                String prefix,
                int[] counts) {
        super(prefix + "AD", counts);
    }

    @Override
    public final DataValue createEntry(String name, ValueOperand ref) {
        return new ArrayDescriptorEntry(name, ref);
    }

    @Override
    public final DataValue createEntryAt(int size, ValueOperand ref) {
        // The size argument is ignored, and 16 is always passed in its place.
        return getOrCreateByName(16, ref);
    }
}
