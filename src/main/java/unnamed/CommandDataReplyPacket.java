/*
 * Wraps a received frame and reads its command data, which is a 16-bit length at offset 2 followed
 * by that many bytes starting at offset 4.
 */
package unnamed;

/**
 * ProtocolFrame that carries command data.
 */
public final class CommandDataReplyPacket
extends ProtocolFrame {
    private CommandDataReplyPacket() {
    }

    /**
     * frameFlags is not used; only the bytes go to ProtocolFrame.
     */
    public CommandDataReplyPacket(byte[] data, int frameFlags) {
        super(data);
    }

    public final byte[] getCommandData() {
        // Example: a length of 5 at offset 2 returns the bytes at offsets 4 through 8.
        int n = this.getShort(2);
        return this.getBytes(4, n);
    }

    @Override
    public final String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(super.toString());
        stringBuffer.append(", commandDataLen=");
        stringBuffer.append(this.getShort(2));
        stringBuffer.append(", commandData=[");
        stringBuffer.append(DottedAddressCodec.formatBytes(this.getCommandData(), " ", 16));
        stringBuffer.append("]");
        return stringBuffer.toString();
    }
}
