package unnamed;

public final class ActionResultMessage extends ProtocolFrame {
    /**
     * The offset is not passed on, so only the buffer reaches ProtocolFrame.
     */
    public ActionResultMessage(byte[] buffer, int offset) {
    super(buffer);
    }

    @Override
    public final String toString() {
    StringBuffer sb = new StringBuffer();

    sb.append(super.toString());
    sb.append(", action=").append(getByte(6));
    sb.append(", result=").append(getByte(7));

    return sb.toString();
    }
}
