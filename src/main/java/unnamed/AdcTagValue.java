package unnamed;

//------------------------------------------------------------------------------
/**
 *  Frame for storing information about the data section of the show tag response
 *
 *
 */
public final class AdcTagValue extends ProtocolFrame
{

    //--------------------------------------------------------------------------
    public AdcTagValue()
    {
        super();
    }


    //--------------------------------------------------------------------------
    /**
     *  Returns a new AdcTagValue created from a byte[]
     * @param data byte[] from which to create the AdcTagValue
     * @param offset not used
     */
    public AdcTagValue(byte[] data, int offset)
    {
        // offset is ignored; the whole array is handed to ProtocolFrame.
        super(data);
    }

    //--------------------------------------------------------------------------
    /**
     *  Returns a string representation of the object. 
     * @return a string representation of the object. 
     */
    @Override
    public final String toString() 
    {
        StringBuffer buf = new StringBuffer();
        buf.append( super.toString() );
 		// The appended value is the byte at offset 0 of this frame's data, shown after the base
 		// class text.
 		buf.append( ", " + "getEdriveModuleId=" + this.getByte(0x00));
        return buf.toString();
    }





}
