/*
 * Wraps a received frame's bytes and formats its fields for logging: a result code, three version
 * words shown in hex, and a mode byte read from fixed positions in the frame.
 */
package unnamed;

//--------------------------- FirmwareInfoResponse ------------------------//

public final class FirmwareInfoResponse extends ProtocolFrame
{
    //---------------------------- constructors -----------------------------//

    private FirmwareInfoResponse()
    {
    }

    public FirmwareInfoResponse(byte[] bytes, int offset)
    {
        super(bytes);
    }

    //----------------------------- methods ---------------------------------//

    @Override
    public final String toString()
    {
        StringBuffer result = new StringBuffer();
        result.append(super.toString());
        result.append(", resultCode=");
        result.append(getInt(0));
        result.append(", firmwareVersion=0x");
        // Version words are printed as unsigned hex with no zero padding, while the result code
        // and mode stay in decimal.
        result.append(Integer.toHexString(getInt(4)));
        result.append(", scanLibVersion=0x");
        result.append(Integer.toHexString(getInt(8)));
        result.append(", firmwareMode=");
        result.append(getByte(15));
        result.append(", projectVersion=0x");
        result.append(Integer.toHexString(getInt(16)));

        return result.toString();
    }
}
