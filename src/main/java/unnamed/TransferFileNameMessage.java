package unnamed;

/**
 * Message carrying a file name for a transfer. The int at byte 4
 * holds the length of the file name that follows at byte 8.
 */
public final class TransferFileNameMessage extends ProtocolFrame
{
    /**
     * Constructor for a message without a file name.
     * @param direction direction indicator.
     * @param type type.
     */
    public TransferFileNameMessage(byte direction, byte type)
    {
        // The 8-byte header holds direction at byte 0, type at byte 1 and the name length at byte
        // 4; no name bytes follow.
        super((short) 13, (short) 18, 8);

        this.setByte(0, direction);
        this.setByte(1, type);

        this.rewind();
    }

    /**
     * Constructor for a message with a file name.
     * @param direction direction indicator.
     * @param type transfer type.
     * @param fileNameLength length of filename
     * @param fileName name of the file.
     */
    public TransferFileNameMessage(byte direction, byte type,
                                   int fileNameLength, String fileName)
    {
        // Size is the 8-byte header plus the name; e.g. a 10-byte name gives 18 bytes.
        // fileNameLength is written as given, while the name is encoded with the platform default
        // charset.
        super((short) 13, (short) 18, 8 + fileNameLength);

        this.setByte(0, direction);
        this.setByte(1, type);
        this.setInt(4, fileNameLength); 
        this.setBytes(8, fileName.getBytes()); 

        this.rewind();
    }

    public TransferFileNameMessage(byte[] msgData, int resultLen)
    {
        super(msgData);
    }

    /**
     * Reads the file name, up to the first zero byte.
     * @return the file name, or null if the length is not positive.
     */
    private String routeToString()
    {
        int len = this.getInt(4);
        if (len <= 0)
        {
            return null;
        }

        byte[] data = this.getBytes(8, len);
        int validEnd = 0;

        // Stops at the first zero byte, so trailing zero padding is dropped; without a zero byte
        // all len bytes are used.
        for (; validEnd < data.length; ++validEnd)
        {
            if (data[validEnd] == 0)
            {
                break;
            }
        }

        return new String(data, 0, validEnd);
    }


    @Override
    public final String toString()
    {
        StringBuffer b = new StringBuffer();

        b.append(super.toString())
        .append(", direction=")
        .append(this.getByte(0))
        .append(", type=")
        .append(this.getByte(1))
        .append(", fileNameLength=")
        .append(this.getInt(4));

        // The name is shown only for a positive length, the case in which routeToString returns
        // text.
        if (this.getInt(4) > 0)
        {
            b.append(", fileName=").append(routeToString());
        }

        return b.toString();
    }
}
