/*
 * Wraps a byte array from a message and adds four int fields to the base class's toString text.
 */
package unnamed;

public final class ScanStatusData extends ByteMessage {
	private ScanStatusData() {
	}

	public ScanStatusData(byte[] data, int packetLen) {
		super(data);
	}

	@Override
	public final String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(super.toString());
		buf.append(", scanMode=");
		buf.append(this.getInt(0));
		// Both program counters are shown in hex, read through getInt at offsets 4 and 8.
		buf.append(", pgmCounter1=0x");
		buf.append(Integer.toHexString(this.getInt(4)));
		buf.append(", pgmCounter2=0x");
		buf.append(Integer.toHexString(this.getInt(8)));
		buf.append(", status=");
		buf.append(this.getInt(12));
		return buf.toString();
	}
}
