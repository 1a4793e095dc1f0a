/*
 * A protocol frame that carries a file name. The int at offset 4 holds the frame length passed in,
 * which toString prints as fileSize. The int at offset 8 holds the name length, and the name bytes
 * start at offset 12.
 */
package unnamed;

public final class FileNameRecord extends ProtocolFrame
{
    private FileNameRecord()
    {
        super();
    }

    public FileNameRecord(final int frameLength, final int fileLength, final String fileName)
    {
        // The frame size is the given length plus the 12 header bytes; for example, fileLength 8
        // gives 20.
        super((short)15, (short)18, fileLength + 12);
        this.setInt(4, frameLength);
        this.setInt(8, fileLength);
        // getBytes uses the platform default charset.
        this.setBytes(12, fileName.getBytes());
        this.rewind();
    }

    public FileNameRecord(final byte[] buff, final int offset)
    {
        // offset is not used; the frame is built from buff as given.
        super(buff);
    }

    private String routeToString()
    {
        // Returns null when the stored length is zero or negative. Otherwise it reads that many
        // bytes from offset 12 and stops at the first zero byte, so a zero-padded name prints
        // without the padding.
        final int length = this.getInt(8);

        if (length <= 0)
        {
            return null;
        }

        final byte[] buff = this.getBytes(12, length);
        int len = 0;

        // The name ends at the first zero byte.
        while (len < buff.length && buff[len] != 0)
        {
            len++;
        }

        return new String(buff, 0, len);
    }

    @Override
    public final String toString()
    {
        final StringBuffer buffer = new StringBuffer();

        buffer.append(super.toString());
        buffer.append(", fileSize=");
        buffer.append(this.getInt(4));
        buffer.append(", fileNameLength=");
        buffer.append(this.getInt(8));

        // The name is appended only when the stored length is positive, which matches when
        // routeToString returns a non-null value.
        if (this.getInt(8) > 0)
        {
            buffer.append(", fileName=");
            buffer.append(this.routeToString());
        }

        return buffer.toString();
    }
}
