/*
 * Decodes a directory frame, with the name length at offset 4, a status at 8 and the name bytes
 * from offset 12, cut at the first zero byte.
 */
package unnamed;

public final class DirectoryEntry
extends ProtocolFrame {

    private DirectoryEntry() {}

    public DirectoryEntry(byte[] bytes, int offs) {
        super(bytes);
    }

    public final String routeToString() {
        int len = getInt(4);//directory name length
        // A zero or negative length returns null, so toString then prints "null" for dirName.
        if (len <= 0) return null;

        //get directory name bytes
        byte[] data = getBytes(4 + 8, len);

        //extract string up to null terminator
        int pos = 0;
        while (pos < data.length) {
            if (data[pos] == 0) break;
            pos++;
        }

        // Without a zero byte all len bytes are kept; for example, bytes 'A','B',0,'C' give "AB".
        return new String(data, 0, pos);
    }

    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(", dirNameLength=").append(getInt(4));
        sb.append(", status=").append(getInt(8));
        sb.append(", dirName=");
        sb.append(routeToString());

        return sb.toString();
    }
}
