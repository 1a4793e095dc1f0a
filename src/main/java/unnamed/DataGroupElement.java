package unnamed;

/**
 * Represents the System IDs associated with a Data Group.
 * A Data Group can have more than one SystemID.
 * <code><pre>
 * 0: UNSIGNED 1 - Data group ID.
 * 3: UNSIGNED 1 - Number of IDs in data group
 * 4: ULONG 8*N  - 64-bit hex ID
 * </pre></code>
 * 
 */
public final class DataGroupElement extends ProtocolFrame
{
    
    // private constructor
    private DataGroupElement() 
    {}

    /**
     * Constructor for sending this Frame
     * @param dataGroupID The data group identifier.
     * @param numSystemIDs The number of System IDs
     * @param systemIDs The input array for system IDs
     */
    public DataGroupElement(byte dataGroupID, byte numSystemIDs, long[] systemIDs) 
    {
        // The payload is 4 header bytes plus 8 bytes per ID; 2 IDs give 20 bytes.
        super((short)7, (short)4, 4+8*numSystemIDs);
        
        setByte(0, dataGroupID);
        setByte(3, numSystemIDs);
        // When the count is zero no IDs are written, so systemIDs may then be null. Otherwise the
        // count sizes the frame, but setLongs is given the array length, so the two should match.
        if( numSystemIDs > 0 )
            setLongs(4, systemIDs, systemIDs.length);
        
        rewind();
    }

    /**
     * Generic constructor
     * 
     * @param data block of data assumed to be in response format
     * @param numBytes number of bytes
     */
    public DataGroupElement(byte[] data, int numBytes) 
    {
        super(data);
    }

    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        
        sb.append(super.toString())
            .append(", dataGroupId=").append(getByte(0))
            .append(", numSystemIds=").append(getByte(3))
            .append(", systemIds=[");
        
        // The ID count is read back from byte 3, as written by the sending constructor.
        long[] systemIds = getLongs(4, getByte(3));

        for( int i=0; i< getByte(3); i++ )
            sb.append("0x").append(Long.toHexString(systemIds[i])).append(", ");

        sb.append("]");
        
        return sb.toString();
    }
    
}
