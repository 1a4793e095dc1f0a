package unnamed;

/**
 * Reply 14 of the debug scan commands (to stop scan, 13): the status, an int at offset 0.
 */
public final class StatusBytePacket extends ByteMessage {

    public StatusBytePacket(byte[] data, int size) {
        // Only the buffer reaches ByteMessage; the size is not used.
        super(data);
    }
}
