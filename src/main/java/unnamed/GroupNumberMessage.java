/*
 * Protocol frame whose text form adds payload bytes 0 and 1, labelled group number and base
 * number, after the parent frame's own text.
 */
package unnamed;

public final class GroupNumberMessage extends ProtocolFrame {

    private GroupNumberMessage() {
    }

    public GroupNumberMessage(byte[] b, int type) {
        super(b);
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(", groupNumber=");
        sb.append(getByte(0));
        sb.append(", baseNumber=");
        sb.append(getByte(1));
        return sb.toString();
    }
}
