/*
 * A message holding one int output option at offset 0. The int constructor sizes a new message
 * with 19 and 4, writes the option and rewinds. The byte-array constructor wraps received data,
 * and toString appends the option.
 */
package unnamed;

public final class OutputOptionRecord extends ByteMessage {

    public OutputOptionRecord() { }

    /**
     * Creates a new output option record.
     *
     * @param option output option
     */
    public OutputOptionRecord(int option) {
        super(19, 4);

        setInt(0, option);
        rewind();
    }

    public OutputOptionRecord(byte[] data, int length) {
        super(data);
    }

    @Override
    public final java.lang.String toString() {
        StringBuffer s = new StringBuffer();
        s.append(super.toString());
        s.append(", outputOption=");
        s.append(getInt(0));
        return s.toString();
    }
}
