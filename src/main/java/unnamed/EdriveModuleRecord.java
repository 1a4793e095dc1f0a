package unnamed;

/**
 * Frame carrying an EDrive module id in its first byte.
 */
public final class EdriveModuleRecord extends ProtocolFrame {
    //Constructor
    public EdriveModuleRecord() {
    }

    /**
     * Constructs the record from a byte array.
     *
     * @param ar   the array of bytes
     * @param size not used
     */
    public EdriveModuleRecord(byte[] ar, int size) {
        super(ar);
    }

    /**
     * Returns an appropriate formatted String for EdriveModuleRecord
     *
     * @return the appropriate formatted String for EdriveModuleRecord
     */
    @Override
    public final String toString() {
        // The output is the base frame text followed by the byte 0 value, e.g. "...,
        // getEdriveModuleId=5".
        StringBuffer sbuffer = new StringBuffer();
        sbuffer.append(super.toString());
        sbuffer.append(", getEdriveModuleId=");
        sbuffer.append(getByte(0));
        return sbuffer.toString();
    }
}
