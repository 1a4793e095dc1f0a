/*
 * Builds a protocol frame that carries a group number at byte 0 and an auto-verify option at byte
 * 3. On firmware at or above the mid project version it also carries speed and maintenance flags
 * as a short at offset 1, and toString prints the group and option bytes.
 */
package unnamed;

public final class ConfigureGroupMessage extends ProtocolFrame {
	
	public ConfigureGroupMessage() {
	}
	
	public ConfigureGroupMessage(byte group,
			boolean speed,
			boolean maint,
			int verifEntry,
			byte autoVerifyOpt) {
		
		super((short) 1, (short) 94, 4);
		setByte(0, group);
 		setByte(3, autoVerifyOpt);
 		// On older firmware the flag short is never written, so speed and maint have no effect;
 		// with both true on newer firmware the short is 0x8000 | 0x4000 = 0xC000.
 		if (VersionInfo.getProjectFwVersion().compareTo(
 				VersionInfo.fwProjVersionMid) >= 0) {
 			// only if upgraded FW
 			int flags = 0x0;
 			if (speed) {
 				flags |= 0x8000;
 			}
 			if (maint) {
 				flags |= 0x4000;
 			}
 			setShort(1,(short) flags);
 		}
		this.rewind();		
	}
		
	public ConfigureGroupMessage(byte[] buffer, int offset) {
		super(buffer);
	}
	
	@Override
	public final String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(super.toString());
		buf.append(", groupNumber=");
		buf.append(getByte(0));
		buf.append(", autoVerifyOption=");
		buf.append(getByte(3));
		return buf.toString();
	}


}
