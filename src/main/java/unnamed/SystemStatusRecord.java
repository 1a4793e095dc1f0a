/*
 * Protocol frame whose toString adds, after the parent's text, the byte at index 3 as the system
 * status and two byte ranges read at offsets 4 and 104.
 */
package unnamed;

public final class SystemStatusRecord extends ProtocolFrame {
	
    public SystemStatusRecord(byte[] data, int i) {
        super(data);
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(super.toString());
        buffer.append(", systemStatus=");
        buffer.append(getByte(3));
        buffer.append(", grups=");
        buffer.append(java.util.Arrays.toString(getBytes(4, 100)));
        buffer.append(", edrives=");
        buffer.append(java.util.Arrays.toString(getBytes(104, 64)));
        return buffer.toString();
    }
    
    private SystemStatusRecord(){}
}
