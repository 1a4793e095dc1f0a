package unnamed;

/**
 * This class defines the chunked response data structure used when streaming chunked data.
 */
public final class ChunkPacket extends ProtocolFrame
{
    private ChunkPacket()
    {
        super();
    }
    
    /**
     * Create a new chunked response packet using the supplied buffer as the underlying data buffer.
     * 
     * @param data
     */
    public ChunkPacket(byte[] data, int timeout)
    {
        // The timeout argument is not used.
        super(data);
    }
    
    /**
     * Return the unsigned 16-bit value at offset 2 of the packet.
     * @return the unsigned value at offset 2
     */
    public final int routeToString()
    {
        // Masking turns a negative short into its unsigned value, e.g. -1 gives 65535.
        return 0xFFFF & getShort(2);
    }
    
    /**
     * Returns the string representation of this class.
     * @return string representation
     */
    @Override
    public final String toString()
    {
        // The int fields are read at offsets 4, 8, 12 and 16, so the buffer must reach offset 19.
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        
        sb.append(", sessionId=");
        sb.append(getInt(4));
        
        sb.append(", chunkId=");
        sb.append(getInt(8));
        
        sb.append(", chunkLength=");
        sb.append(getInt(12));
        
        sb.append(", status=");
        sb.append(getInt(16));
        
        return sb.toString();
    }
}
