/*
 * Builds or parses a 12-byte network configuration frame. It holds the 0xADC id word at offset 0,
 * the IP address converted from dotted text at 4, and the subnet mask split from an int at 8.
 * toString decodes the same three offsets.
 */
package unnamed;

/**
 * Buffer layout
 * <li><pre>
 *    0: 32-bit ADC id (0xADC)
 *    4: IP address bytes
 *    8: subnet mask bytes
 * </pre></li>
 */
public final class NetworkConfigPacket extends ProtocolFrame {
	private NetworkConfigPacket() {
	}
	
	public NetworkConfigPacket(String ipAddress, int subnetMask) {
		super((short)13, (short)65, 12);
		byte[] ip = DottedAddressCodec.dottedToBytes(ipAddress);
		// The mask is split most significant byte first. For example, 0xFFFFFF00 gives 255, 255,
		// 255, 0.
		byte[] mask = new byte[] {
			(byte)(subnetMask >> 24), (byte)(subnetMask >> 16),
			(byte)(subnetMask >> 8), (byte)(subnetMask)
		};
		setInt(0, 0xADC);
		setBytes(4, ip, 4);
		setBytes(8, mask, 4);
		rewind();
	}
	
	public NetworkConfigPacket(byte[] dataBuffer, int dummy) {
		super(dataBuffer);
	}
	
	@Override
	public final String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(super.toString());
		buf.append(", AdcId=");
		buf.append("0x");
		buf.append(Integer.toHexString(getInt(0)).toUpperCase());
		buf.append(", IpAddress=");
		buf.append(DottedAddressCodec.bytesToDotted(getBytes(4, 4)));
		buf.append(", SubnetMask=");
		buf.append(DottedAddressCodec.bytesToDotted(getBytes(8, 4)));
		return buf.toString();
	}
}
