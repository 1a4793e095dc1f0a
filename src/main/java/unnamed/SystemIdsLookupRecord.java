package unnamed;

/**
 * Frame carrying a list of system IDs.
 */

public final class SystemIdsLookupRecord extends ProtocolFrame {

    private SystemIdsLookupRecord() { }

    /**
     * Builds a new frame from the given system IDs.
     */
    public SystemIdsLookupRecord(byte count, long[] ids) {
        // Size is 4 bytes plus 8 per id; a count of 3 gives 28.
        super((short)7, (short)7, 4 + (count << 3));
        setByte(3, count);
        // ids.length longs are written whatever count says, so the two must agree.
        setLongs(4, ids, ids.length);
        rewind();
    }

    public SystemIdsLookupRecord(byte[] data, int length) { super(data); }

    @Override
    public final java.lang.String toString() {
        StringBuffer s = new StringBuffer();
        s.append(super.toString());
        s.append(", numSystemIds=");
        s.append(getByte(3));
        s.append(", systemIds=[");
        // The count byte at offset 3 decides how many ids are read and printed.
        long[] q = getLongs(4, getByte(3));
        for (int i=0; i<getByte(3); i++)
            s.append("0x" + Long.toHexString(q[i]) + ", ");
        s.append("]");
        return s.toString();
    }

}
