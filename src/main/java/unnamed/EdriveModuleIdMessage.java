/*
 * Wraps a protocol frame whose toString appends the frame's first byte, read through getByte(0),
 * as the module id.
 */
package unnamed;

public final class EdriveModuleIdMessage extends ProtocolFrame {
	public EdriveModuleIdMessage() {
		super();
	}

	public EdriveModuleIdMessage(byte[] currentFrame, int offset) {
		super(currentFrame);
	}

	public final String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append(super.toString());
		sb.append(", getEdriveModuleId=");
		sb.append(getByte(0));

		return sb.toString();
	}
}
