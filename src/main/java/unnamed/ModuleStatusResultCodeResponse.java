package unnamed;

/**
 * A response frame carrying a result code.
 */
public final class ModuleStatusResultCodeResponse extends ProtocolFrame {

    /**
     * Unused; instances are built only from raw frame data.
     */
    private ModuleStatusResultCodeResponse() {
    }

    /**
     * Constructs the class from the specified input byte array.
     * 
     * @param rawData The response data
     * @param appSegStart Not used
     */
    public ModuleStatusResultCodeResponse(byte[] rawData, int appSegStart) {
        // appSegStart is ignored; the whole array goes to the base frame.
        super(rawData);
    }

    /**
     * Produces a user friendly string representation of this class instance
     * 
     * @return a user friendly string representation of this class instance
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(super.toString());
        buf.append(", ResultCode="); //$NON-NLS-1$
        // The result code is read from offset 0 of the frame data.
        buf.append(getByte(0));

        return buf.toString();
    }
}
