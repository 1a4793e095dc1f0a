package unnamed;

/**
 * Holds a system id together with its value.
 * 
 *
 */
public final class SystemIdRecord implements Comparable 
{
    /**
     * TYPE_4_BYTE and TYPE_1_BYTE keep the number in value; TYPE_N_BYTE keeps the data in bytes
     * instead.
     */
    static final int TYPE_4_BYTE = 0;
    static final int TYPE_1_BYTE = 1;
    static final int TYPE_N_BYTE = 2;

    public int variant = TYPE_4_BYTE;
    public long systemId;
    public int value;
    /**
     * Starts empty so toString can read its length for the numeric variants.
     */
    public byte[] bytes = new byte[0];

    public SystemIdRecord() {}

    /**
     * The byte is sign-extended into value, e.g. (byte) 0xFF is stored as -1, and tagged
     * TYPE_1_BYTE.
     */
    public SystemIdRecord(long systemId, byte value) {
    
        this(TYPE_1_BYTE, systemId, value);
    }

    public SystemIdRecord(long systemId, int value) {
    
        this(TYPE_4_BYTE, systemId, value);
    }

    private SystemIdRecord(int type, long systemId, int value)
    {
        this.variant = type;
        this.systemId = systemId;
        this.value = value;
    }
    
    public SystemIdRecord( long systemId, byte[] bytes )
    {
        this( TYPE_N_BYTE, systemId, bytes );
    }
    
    private SystemIdRecord( int type, long systemId, byte[] bytes )
    {
        // The type argument is not read; this constructor always tags TYPE_N_BYTE and stores the
        // given array as is.
        this.variant    = TYPE_N_BYTE;
        this.systemId   = systemId;
        this.bytes      = bytes;
    }

    /**
     * Compare to the given system id. Allows two system ids to
     * be compared. Compares the category and then the file type
     * within the category.
     * 
     * @param obj Object that is assumed to be a {@link SystemIdRecord}
     *  to be compared. Returns zero if not a {@link SystemIdRecord}
     * @return +1, 0 or -1 if this object is greater than, equal or
     *  less than the given system id.
     */
    public final int compareTo(Object obj) {
    
        // Stays 0 for an argument that is not a SystemIdRecord. Variant, value and bytes never
        // take part in the ordering.
        int compare = 0;

        if (obj instanceof SystemIdRecord) {
        
            SystemIdRecord systemId = (SystemIdRecord) obj;
        
            // Get both hex values as longs and mask off for compares
            long thisLong = this.systemId;
            long thatLong = systemId.systemId;

            int  thisCat  = AddressCodec.getTypeCode(thisLong);
            int  thatCat  = AddressCodec.getTypeCode(thatLong);
            
            // The int literal widens to a long with all upper bits set, so only the low 8 bits are
            // cleared; e.g. 0x12345678 and 0x123456FF compare equal within one category.
            thisLong = thisLong & 0xffffff00;
            thatLong = thatLong & 0xffffff00;
        
            // The category from AddressCodec.getTypeCode decides first; the masked IDs only break
            // ties.
            if (thisCat > thatCat) {
                compare = 1;
            }
            else if (thisCat < thatCat) {
                compare = -1;
            }
            else if (thisLong > thatLong) {
                compare = 1;
            }
            else if (thisLong < thatLong) {
                compare = -1;
            }
        }
        return compare;
    }

    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append( "\nsystemId=" );
        sb.append( this.systemId );
        sb.append( ", value=" );
        sb.append( this.value );
        sb.append( ", numBytes=" );
        sb.append( this.bytes.length );
        
        return sb.toString();
    }
    
}// end of class SystemIdRecord
