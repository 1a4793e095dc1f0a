package unnamed;

/**
 * Bytes produced by a module encoder, with the number of bytes in use.
 */
public class DataBlock {
    public byte[] data;
    public int length;

    public DataBlock() {
    }

    public DataBlock(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}
