package unnamed;

import java.util.Vector;

/**
 * An integer array wrapper that also reports the value at index 2.
 */
public final class BinaryRecord extends IntegerArrayWrapper {

    /**
     * <code>BinaryRecord</code> constructor
     */
    public BinaryRecord() {
    }

    /**
     * <code>BinaryRecord</code> constructor
     */
    public BinaryRecord(byte[] data, int index) {
        super(data, index);
    }

    /**
     * Returns the parent's values with the value at index 2 appended.
     *
     * @return vector of ints
     */
    @Override
    public final Vector routeToString() {
        // The parent's vector gets the int at index 2 added last and is itself returned.
        Vector v = super.routeToString();
        v.add(new Integer(this.getInt(2)));
        return v;
    }
}
