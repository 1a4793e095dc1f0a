/*
 * Protocol frame that carries a directory name: a length at offset 4, followed by the name bytes
 * at offset 8. One constructor builds the frame from a length and a name, another wraps received
 * bytes, and toString decodes both fields.
 */
package unnamed;

public final class DirNamePacket extends ProtocolFrame {
    private DirNamePacket() {
    }

    // builds a packet carrying the directory name and its length
    public DirNamePacket(final int source, final String dirName) {
        super((short)0xf, (short)0x4, source + 8);
        this.setInt(4, source);
        this.setBytes(8, dirName.getBytes());
        this.rewind();
    }

    public DirNamePacket(final byte[] source, final int startOfs) {
        super(source);
    }

    private String routeToString() {
        final DirNamePacket packet;
        int nameLen = 0;
        // A length of zero or less yields null; otherwise the name ends at the first zero byte, or
        // at the full length if there is none.
        if ((nameLen = (packet = this).getInt(4)) <= 0) {
            return null;
        }
        final byte[] dirPathBytes = packet.getBytes(8, nameLen);
        int i;
        for (i = 0; i < dirPathBytes.length; i++) {
            if (dirPathBytes[i] == 0) {
                break;
            }
        }
        return new String(dirPathBytes, 0, i);
    }

    @Override
    public final String toString() {
        final StringBuffer buff = new StringBuffer();
        buff.append(super.toString());
        buff.append(", dirNameLength=");
        buff.append((this).getInt(4));
        buff.append(", dirName=");
        buff.append(this.routeToString());
        return buff.toString();
    }
}
