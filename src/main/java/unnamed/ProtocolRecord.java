package unnamed;

/**
 * Protocol Record Message
 */
public final class ProtocolRecord extends ProtocolFrame {

    /**
     * Constructor.
     */
    public ProtocolRecord() {
        // Header values passed to the base are the same for every record built this way; rewind()
        // runs once the base is set up.
        super((short) 129, (short) 246, 0);
        rewind();
    }

    /**
     * Constructor.
     * @param byteQueue - The queue of byte buffers for this frame
     * @param length - The length of this byte buffer
     */
    public ProtocolRecord(final byte[] byteQueue, final int length) {
        super(byteQueue);
    }

    /**
     * Get a string representation of this object.
     * @return      java.lang.String object that contains the key/value pairs
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Adds no fields of its own.
        sb.append(super.toString());
        return sb.toString();
    }
}
