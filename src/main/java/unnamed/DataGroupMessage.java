/*
 * Builds a protocol frame whose payload begins with a single data group id byte. It is created
 * either from an id, with the base receiving 7, 3 and 4, or by wrapping existing bytes; toString
 * appends byte 0.
 */
package unnamed;

public final class DataGroupMessage
extends ProtocolFrame {
    public DataGroupMessage(byte dataGroupId) {
        super((short)7, (short)3, 4);
        byte groupId = dataGroupId;
        this.setByte(0, groupId);
        this.rewind();
    }

    public DataGroupMessage(byte[] byArray, int length) {
        super(byArray);
    }

    private DataGroupMessage() {
    }

    @Override
    public final String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(super.toString());
        stringBuffer.append(", dataGroupId=");
        stringBuffer.append(this.getByte(0));
        return stringBuffer.toString();
    }
}
