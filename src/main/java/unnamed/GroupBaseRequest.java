package unnamed;

/**
 * Asks for the module ids of one chassis (0x01, 0x29): group number in byte 0, base number in
 * byte 1. The PLC answers with a ChassisResponse.
 */
public final class GroupBaseRequest extends ProtocolFrame {

    private GroupBaseRequest() {}

    public GroupBaseRequest(byte groupNumber, byte baseNumber) {
        super((short) 1, (short) 0x29, 4);
        setByte(0, groupNumber);
        setByte(1, baseNumber);
        rewind();
    }

    public GroupBaseRequest(byte[] data, int size) {
        super(data);
    }
}
