/*
 * Frame wrapper whose text form adds the first two data bytes, as group and base numbers, to the
 * base frame description.
 */
package unnamed;

public final class CleanBaseAllRecord extends ProtocolFrame {

    private CleanBaseAllRecord() {
    }

    public CleanBaseAllRecord(byte[] data, int numberOfGroups) {
        super(data);
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(super.toString());
        // groupNumber is byte 0 of the frame data.
        sb.append(", groupNumber=" + getByte(0));
        sb.append(", baseNumber=" );
        sb.append(getByte(1));

        // For example, data starting 2, 5 makes the text end ", groupNumber=2, baseNumber=5".
        return sb.toString();
    }
}
