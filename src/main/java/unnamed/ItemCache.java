package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

/**
 * A manager of Strings and their corresponding DataValue elements.<br>
 * Entries are kept in the same order as they were added.
 */
public abstract class ItemCache {
    /**
     * The base name of the cache.
     */
    private String name = null;

    /**
     * All the values stored within the cache in first-in/first-out order.
     */
    private LinkedList entries = new LinkedList<>();

    /**
     * A counter that counts up from 1 and is appended to the base name to generate entry names.
     */
    int counter = 1;

    /**
     * How many elements are nested relative to the full array definition
     */
    private int depth = 0;

    /**
     * The object assigned to every newly created entry, or null if none.
     * Duplicate pruning and value collection only take place when it is set.
     */
    private Object owner;

    /**
     * The start offset most recently passed to {@link #assignOffsets(long)}.
     */
    private long lastTime = 0;

    /**
     * Lookup table from fixed keys to the entries created for them.
     */
    private HashMap entriesByKey = new HashMap<>();

    /**
     * Constructs a newly allocated {@code ItemCache} associated with the specified name.
     *
     * @param _name  The BASE name of the cache.
     * @param _owner The object to be associated with the values managed by this cache or <code>null</code>.
     */
    public ItemCache(String _name, Object _owner) {
        name = _name;
        owner = _owner;
    }

    /**
     * Create a new DataValue object for the given name and value.
     *
     * @param name  A reference to the name that should be associated with this item.
     * @param value The item to be associated with the data value.
     * @return The newly created and associated value object.
     */
    protected abstract DataValue createEntry(String name, ValueOperand value);

    /**
     * Create an entry for the specified nesting and value.
     *
     * @param nesting The nesting depth of the entry to be created.
     * @param v       The value to be added to the set of things in this cache.
     * @return The data value that has been assigned to the specified item description.
     */
    public abstract DataValue createEntryAt(int nesting, ValueOperand v);

    /**
     * Based on the specified key, return the data value stored for it, creating one if needed.
     *
     * @param nesting The nesting level containing the given element.
     * @param v       The value of the variable reference being requested.
     * @param key     A name which uniquely identifies the corresponding data value within the cache of values.
     * @return The existing or newly created DataValue.
     */
    public final DataValue getOrCreate(int nesting, ValueOperand v, String key) {
        // Keyed entries are only created once.
        DataValue value = (DataValue) entriesByKey.get(key);
        if (value == null) {
            value = createEntryAt(nesting, v);
            if (key != null) entriesByKey.put(key, value);
        }
        return value;
    }

    /**
     * Return the entry named after the base name and the current counter, creating it at the end
     * of the collection if it does not exist yet. The counter is incremented in both cases.
     *
     * @param nesting The nesting level containing the given element.
     * @param v       The value of the variable reference being requested.
     * @return The existing or newly allocated DataValue representing the specified value.
     */
    protected final DataValue getOrCreateByName(int nesting, ValueOperand v) {
        String key = name + counter;   // Generate the name.
        // See if we already have this element somewhere in this list so we can return it if can.
        for (DataValue value : (LinkedList<DataValue>) entries) {
            if (value.name.equals(key)) {
                counter++;
                return value;   // We already have it in the list.
            }
        }
        // The item is not in the list, so add it at the end of the list.
        ++counter;
        DataValue value = createEntry(key, v);
        if (nesting > 0) value.setIndex(nesting);
        if (owner != null) value.setValue(owner);
        entries.add(value);
        return value;
    }

    /**
     * Return the number of entries in this set.
     *
     * @return The total number of entries.
     */
    private int entryCount() {
        int count = 0;
        count = entries.size();
        return count;
    }

    /**
     * Assign the specified beginning address and calculate offsets for all items in this set.
     *
     * @param startAddr The offset of the first item.
     * @return The offset following the last data value.
     */
    public final long assignOffsets(final long startAddr) {
        int c = entryCount();
        long offset = startAddr;
        lastTime = offset;
        DataValue value;
        for (int idx = 0; idx < c; idx++) {
            value = entryAt(idx);
            value.address = offset;
            offset += value.getByteLength();
        }
        return offset;
    }

    /**
     * Return The data value at the corresponding index.
     *
     * @param idx An index between 0 and {@link #entryCount()}-1.<br>
     * @return The data value at the corresponding position.
     */
    private DataValue entryAt(int idx) {
        DataValue value;
        value = (DataValue) entries.get(idx);
        return value;
    }

    /**
     * Collect the values of all entries; empty when no owner is set.
     *
     * @return The collected values of every entry.
     */
    public final Collection values() {
        Vector values = new Vector<>();
        if (owner != null) {
            int count = entries.size();
            for (int idx = 0; idx < count; idx++) {
                values.addAll(((DataValue) entries.get(idx)).getBytes2());
            }
        }
        return values;
    }

    /**
     * Remove visible entries whose value equals that of an earlier visible entry; each removed entry
     * first adopts the references of that earlier entry. Does nothing when no owner is set.
     */
    public void pruneDuplicates() {
        if (owner == null) return;
        Vector remove_list = new Vector<>();
        DataValue dv, other;
        int max = entries.size();
        for (int i = max - 1; i >= 0; i--) {
            dv = (DataValue) entries.get(i);
            // Only visible entries are examined for duplicates.
            if (!dv.visible) continue;
            Object val = dv.value;
            for (int n = 0; n < i; n++) {
                other = (DataValue) entries.get(n);
                if (other.visible) {
                    if (val.equals(other.value)) {
                        dv.adoptReferences(other);
                        remove_list.add(dv);
                        break;
                    }
                }
            }
        }
        entries.removeAll(remove_list);
    }

    /**
     * Dump all the entries being managed by this structure to the screen for debugging.
     */
    public final void printEntries() {
        int c = entryCount();
        for (int idx = 0; idx < c; idx++) {
            DataValue dv = entryAt(idx);
            String dname = dv.name;
            // Append the lookup key of the entry, if it has one.
            Iterator lookupKeyIt = entriesByKey.keySet().iterator();
            String key = null;
            while (lookupKeyIt.hasNext()) {
                String tkey = (String) lookupKeyIt.next();
                if (entriesByKey.get(tkey) == dv) {
                    key = tkey;
                    break;
                }
            }
            if (key != null) dname = dv.name + "(" + key + ")";
            System.out.println("0x" + IntWordList.toHex8Long(dv.getAddress()) + "\t" + dname + "\t" + dv.getByteLength());
        }
    }
}
