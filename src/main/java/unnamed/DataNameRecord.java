package unnamed;

public final class DataNameRecord extends ProtocolFrame {
    /**
     * Default Constructor
     */
    private DataNameRecord() {
    }

    /**
     * converts will frame from a byte stream into a readable data format
     *
     * @param rawData raw packet data
     * @param source not used
     */
    public DataNameRecord(byte[] rawData, int source) {
        // source is ignored. The record comes from the raw data alone.
        super(rawData);
    }

    /**
     * routeToString extracts the raw byte data into a string format of the data item requested
     *
     * @return  The string value of the record, or null if it has no name
     */
    private String routeToString() {
        // The int at offset 4 is the name length. The name bytes start at offset 8.
        int cnt = getInt(4);

        // A zero or negative length gives null, which toString() prints as "null".
        if (cnt <= 0) {
            return null;
        }

        byte[] holder = getBytes(8, cnt);

        // need to find the first 0
        int i;

        // The name ends at the first zero byte, or at cnt if there is none. For example, with cnt
        // 6 and bytes "AB",0,... the result is "AB".
        for (i = 0; i < holder.length; i++) {
            if (holder[i] == 0) {
                break;
            }
        }

        // Decoded with the platform default charset.
        return new String(holder, 0, i);
    }

    /**
     * Creates a text-based version of the frame in question
     *
     * @return The record as a string
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(super.toString());
        buf.append(", dataNameLength=");
        buf.append(this.getInt(4));
        buf.append(", dataName=");
        buf.append(routeToString());

        return buf.toString();
    }
}
