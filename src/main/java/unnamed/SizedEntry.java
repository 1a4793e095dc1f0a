package unnamed;

/**
 * Subclass of IntArrayData with a fixed length of 8 bytes.
 */
public class SizedEntry extends IntArrayData {

    /**
     * Constructs an <code>IntArrayData</code> with the given name and location.
     *
     * @param name     the name of the Config Data item.
     * @param location
     */
    public SizedEntry(String name, ValueOperand location) {
        super(name, location);
    }

    /**
     * Get this element's length in bytes.
     *
     * @return the length of this item in bytes.
     */
    public final int getByteLength() {
        // Fixed at 8 bytes, regardless of the inherited data or location.
        return 8;
    }
}
