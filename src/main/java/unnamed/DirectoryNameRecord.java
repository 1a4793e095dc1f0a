/*
 * Builds and parses a protocol frame, ID 15 and version 6, that holds a directory name as a count
 * at offset 4 and the name bytes from offset 8.
 */
package unnamed;

/**
 * Directory Name record.
 * <p>
 * ID: 15 v: 6
 * <pre>
 * byte 4-7:  binary value representing number of characters in name
 * byte 8..n: the string name
 * </pre>
 */

public final class DirectoryNameRecord extends ProtocolFrame {

    private DirectoryNameRecord(){}
    
    public DirectoryNameRecord(final int length, final String dirName){
        super((short) 15, (short) 6, 8 + length);
        setInt(4, length);
        setBytes(8, dirName.getBytes());
        rewind();
    }
    public DirectoryNameRecord(final byte[] payLoad, final int pLength) {
        super(payLoad);
    }
    
    private String routeToString() {
        int dirNameLength = getInt(4);
        // A count of zero or less yields null, which toString prints as "null".
        if (dirNameLength <= 0) return null;
        byte[] data = getBytes(8, dirNameLength);
        int ii;
        // Scanning stops at the first zero byte, so the name is cut there: with count 6 and bytes
        // "logs" plus two zeros, the result is "logs".
        for (ii = 0; ii < data.length; ii++)
            if (data[ii] == 0x00) break;
        return new String(data, 0, ii);
    }
    public final String toString() {
        StringBuffer tx = new StringBuffer();
        tx.append(super.toString());
        tx.append(", dirNameLength=");
        tx.append(getInt(4));
        tx.append(", dirName=");
        tx.append(routeToString());
        return tx.toString();
    }
}
