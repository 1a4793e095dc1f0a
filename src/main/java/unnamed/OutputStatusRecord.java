/*
 * Byte message whose text form adds, to the base text, the values getInt reads at offsets 0 and 4,
 * labelled outputOption and status.
 */
package unnamed;

public final class OutputStatusRecord extends ByteMessage {

    private OutputStatusRecord() {
    }

    public OutputStatusRecord(byte[] data, int type) {
        super(data);
    }

    @Override
    public final String toString() {

        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(", outputOption=" + getInt(0));
        sb.append(", status=" + getInt(4));

        return sb.toString();
    }
}
