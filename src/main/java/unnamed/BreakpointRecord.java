/*
 * Builds or wraps a ByteMessage holding two breakpoint ints and an output option. The
 * three-argument constructor writes them with setInt at byte offsets 0, 4 and 8 and then calls
 * rewind. toString reads the same offsets back with getInt.
 */
package unnamed;

public final class BreakpointRecord extends ByteMessage {
    private BreakpointRecord() {
    }

    public BreakpointRecord(int breakpoint1, int breakpoint2, int outputOption) {
        super(11, 12);
        int outputOptionCopy = outputOption;
        int breakpoint2Copy = breakpoint2;
        int breakpoint1Copy = breakpoint1;

        //
        // Set the breakpoint 1 field.
        //
        int breakpoint1Value = breakpoint1Copy;
        setInt(0, breakpoint1Value);

        //
        // Set the breakpoint 2 field.
        //
        int breakpoint2Value = breakpoint2Copy;
        setInt(4, breakpoint2Value);

        //
        // Set the Output option field.
        //
        int outputOptionValue = outputOptionCopy;
        setInt(8, outputOptionValue);

        //
        // Rewind this specialized packet.
        //
        rewind();
    }

    public BreakpointRecord(byte[] data, int offset) {
        super(data);
    }

    @Override
    public final String toString() {
        // Breakpoints are printed in hex after "0x" and the output option in decimal.
        // Integer.toHexString shows negative values in unsigned form, for example -1 as ffffffff.
        StringBuffer buffer;
        (buffer = new StringBuffer()).append(super.toString());
        buffer.append(", breakpoint1=0x");
        buffer.append(Integer.toHexString(getInt(0)));
        buffer.append(", breakpoint2=0x");
        buffer.append(Integer.toHexString(getInt(4)));
        buffer.append(", outputOption=");
        buffer.append(getInt(8));
        return buffer.toString();
    }
}
