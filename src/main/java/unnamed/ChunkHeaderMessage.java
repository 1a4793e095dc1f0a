package unnamed;

/**
 * Reply carrying one chunk of a file read from the PLC (0x8F, 0x31): session at offset 4, chunk
 * number at 8, chunk length at 12 (0 at the end of the file) and the chunk bytes from 16.
 */
public final class ChunkHeaderMessage extends ProtocolFrame {

    private ChunkHeaderMessage() {}

    /**
     * The int argument is ignored.
     */
    public ChunkHeaderMessage(byte[] data, int offset) {
        super(data);
    }
}
