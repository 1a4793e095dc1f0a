package unnamed;

/**
 * Reply to a system status request (0x81, 0xEA); byte 0 is the status, 0 when the system is ok.
 */
public final class SystemStatusMessage extends ProtocolFrame {

    private SystemStatusMessage() {}

    /**
     * The int argument is ignored.
     */
    public SystemStatusMessage(byte[] b, int i) {
        super(b);
    }
}
