package unnamed;

/**
 * Reply to a project load complete message (0x8D, 0x12): byte 1 is the result, 0 for success.
 */
public final class DirectionStatusMessage extends ProtocolFrame {

    private DirectionStatusMessage() {}

    /**
     * The int argument is ignored.
     */
    public DirectionStatusMessage(byte[] b, int i) {
        super(b);
    }
}
