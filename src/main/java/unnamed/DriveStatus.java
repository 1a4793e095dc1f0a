/*
 * Decodes a pen drive transfer status frame. Offsets 0 to 7 are single-byte fields, the int at
 * offset 8 is the file name length, and the name bytes begin at offset 12.
 */
package unnamed;

public final class DriveStatus extends ProtocolFrame {
    
    private DriveStatus() {}
    
    public DriveStatus(byte[] b, int i) {
        // The int argument is ignored; only the byte array reaches the base frame.
        super(b);
    }
    
    public final String routeToString() {
        int len = getInt(8);
        if (len <= 0) {
            // A zero or negative length means no file name and yields null.
            return null;
        } else {
            byte[] temp = getBytes(12, len);
            int i = 0;
            while (i < temp.length && temp[i] != 0) i++;
            return new String(temp, 0, i);
        }
    }
        
    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(", direction=");
        sb.append(getByte(0));
        sb.append(", transferRate=");
        sb.append(getByte(1));
        sb.append(", penDirveMode=");
        sb.append(getByte(2));
        sb.append(", driveName=");
        sb.append(getByte(3));
        sb.append(", loadMethod=");
        sb.append(getByte(4));
        sb.append(", sramOption=");
        sb.append(getByte(5));
        sb.append(", result=");
        sb.append(getByte(6));
        sb.append(", busy=");
        sb.append(getByte(7));
        
        sb.append(", fileNameLength=");
        sb.append(getInt(8));
        
        // The name is added only for a positive length, the same case in which routeToString
        // returns non-null.
        if (getInt(8) > 0) {
            sb.append(", fileName=");
            sb.append(this.routeToString());
        }
        
        return sb.toString();
    }

}
