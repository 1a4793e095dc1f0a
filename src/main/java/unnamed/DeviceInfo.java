/*
 * Turns a device description frame into text. Fixed byte offsets in the frame buffer supply the
 * vendor and USB ids, connection status, firmware id, part number, PLC id and PLC name, which are
 * appended after the frame's own toString.
 */
package unnamed;

public final class DeviceInfo extends ProtocolFrame {

    private DeviceInfo () {
    }

    public DeviceInfo (byte rgbData[], int offset) {
        super (rgbData);
    }

    private String routeToString () {
        byte[] route = getBytes (27, 14);
        int count = 0;
        // Stops at the first zero byte, so the field is read as zero-terminated text; if there is
        // no zero, all 14 bytes are used.
        while (count < route.length && route[count] != 0) {
            count++;
        }
        return new String (route, 0, count);
    }

    private String getPlcName () {
        byte[] route = getBytes (47, 16);
        int count = 0;
        while (count < route.length && route[count] != 0) {
            count++;
        }
        return new String (route, 0, count);
    }

    public final String toString () {
        StringBuffer sb = new StringBuffer ();
        sb.append (super.toString ());
        sb.append (", VendorId=").append ("0x").append (Integer.toHexString (getInt (0)).toUpperCase ());
        sb.append (", UsbId=").append (getInt (4));
        sb.append (", ConnStatus=").append (getByte (22));
        sb.append (", FwId=").append (getInt (23));
        sb.append (", PartNumber=").append (routeToString ());
        sb.append (", PlcId=").append (DottedAddressCodec.formatBytes (getBytes (41, 6), " ", 16));
        sb.append (", PlcName=").append (new String (getPlcName ()));
        return sb.toString ();
    }
}
