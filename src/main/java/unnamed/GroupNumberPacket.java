/*
 * Received protocol frame read as two bytes: group number at offset 0 and base number at offset 1.
 * toString appends both to the base description.
 */
package unnamed;

public final class GroupNumberPacket extends ProtocolFrame {

	private GroupNumberPacket() {}

	public GroupNumberPacket(byte[] data, int size) {
		super(data);
	}

	@Override
	public final String toString() {
		StringBuffer buffer;
		(buffer = new StringBuffer()).append(super.toString());
		buffer.append(", groupNumber=");
		buffer.append(getByte(0));
		buffer.append(", baseNumber=");
		buffer.append(getByte(1));
		return buffer.toString();
	}
}
