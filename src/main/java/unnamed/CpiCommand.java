package unnamed;

/**
 * CPI Command Frame (request).
 */
public final class CpiCommand extends ProtocolFrame {

    private CpiCommand() {
    }

    /**
     * Constructor without a data block.
     *
     * @param action   the Action to perform at the remote end.
     * @param dblksize the datablock size (amount of data to fill the datablock).
     * @param memaddr  the memory address to read/write from/to.
     */
    public CpiCommand(byte action, short dblksize, int memaddr) {
        // The body is 8 bytes: action at offset 0, size at offset 2, address at offset 4. Offset 1
        // is not written.
        super((short) 7, (short) 33, 8);

        setByte(0, action); // byte 1
        setShort(2, dblksize); // bytes 2 and 3
        setInt(4, memaddr); // bytes 4, 5, 6 and 7

        this.rewind();
    }

    /**
     * Constructor with a data block.
     *
     * @param action   the Action to perform at the remote end.
     * @param dblksize the datablock size (amount of data to fill the datablock).
     * @param memaddr  the memory address to read/write from/to.
     * @param datablk  the datablock.
     */
    public CpiCommand(byte action, short dblksize, int memaddr, byte[] datablk) {
        // The body is the 8-byte header plus the block, so a 16-byte block gives a 24-byte body. A
        // null datablk fails here on datablk.length.
        super((short) 7, (short) 33,
                (8 + datablk.length));

        setByte(0, action); // byte 1
        // dblksize is written as given and is not checked against datablk.length.
        setShort(2, dblksize); // bytes 2 and 3
        setInt(4, memaddr); // bytes 4, 5, 6 and 7
        setBytes(8, datablk, datablk.length); // bytes 8 through end
        this.rewind();
    }

    /**
     * Constructs a <code>CpiCommand</code> over a "wrapped" <code>byte</code>
     * array.
     *
     * @param arr    the array containing the network image of this protocol element.
     * @param offset not used.
     */
    public CpiCommand(byte[] arr, int offset) {
        super(arr);
    }

    /**
     * Debugging output.
     *
     * @return a String representation of this object.
     */
    public final String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append(super.toString());
        buff.append(", action=");
        buff.append((int) getByte(0));
        buff.append(", dataBlkSize=");
        buff.append((int) getShort(2));
        buff.append(", memAddr=");
        buff.append(getInt(4));
        // Only action 0 prints its data block. Its length comes from the size field at offset 2,
        // not from the frame length.
        if (getByte(0) == (byte) 0) //For action 0, also add data block to output:
        {
            buff.append(", dataBlk=[");
            buff.append(DottedAddressCodec.formatBytes(getBytes(8, (int) getShort(2)), " ", 16));
            buff.append("]");
        }
        return buff.toString();
    }
}
