/*
 * Builds and prints PLC action frames in message group 0x0d, id 0x06. Each typed constructor
 * writes the PLC name into bytes 0 to 5, an action code at byte 6 and the data from byte 8, then
 * rewinds. The action code comes from the overload chosen, not from the action argument, and
 * toString reads byte 6 back to choose how to print the data.
 */
package unnamed;

/**
 * PlcActionPacket is used to get PLC information such as PLC
 * date time, watchdog timer and PLC name
 */
public final class PlcActionPacket extends ProtocolFrame {
	public final static byte ACTION_GET_PLC_NAME = 1;

	public final static byte ACTION_GET_PLC_DATETIME = 2;

	public final static byte ACTION_GET_WD_TIMER = 3;

	/**
	 * Construct
	 *
	 * @param plcName
	 * @param action
	 * @param newPlcName
	 */
	public PlcActionPacket(String plcName, byte action, String newPlcName) {
		super((short) 0x0d, (short) 0x06, 24);
		setPlcName(plcName);
		setByte(6, ACTION_GET_PLC_NAME);
		// Up to 16 name bytes at offset 8 fill the 24-byte frame to its end.
		setBytes(8, newPlcName.getBytes(), 16);
		rewind();
	}

	/**
	 * Construct
	 *
	 * @param plcName
	 * @param action
	 * @param dateTime
	 */
	public PlcActionPacket(String plcName, byte action, byte[] dateTime) {
		super((short) 0x0d, (short) 0x06, 15);
		setPlcName(plcName);
		setByte(6, ACTION_GET_PLC_DATETIME);
		int length = dateTime.length;
		// The date-time block is fixed at 7 bytes: longer input is cut to 7 and shorter input is
		// padded with zeros, so 5 bytes gain two trailing zero bytes.
		if (length > 7)
			length = 7;
		byte[] tmp = new byte[7];
		for (int i = 0; i < length; ++i)
			tmp[i] = dateTime[i];
		setBytes(8, tmp, 7);
		rewind();
	}

	/**
	 * Construct
	 *
	 * @param plcName
	 * @param action
	 * @param wdTimer
	 */
	public PlcActionPacket(String plcName, byte action, int wdTimer) {
		super((short) 0x0d, (short) 0x06, 12);
		setPlcName(plcName);
		setByte(6, ACTION_GET_WD_TIMER);
		setInt(8, wdTimer);
		rewind();
	}

	/**
	 * Construct from raw packet data
	 *
	 * @param data
	 * @param fromNet
	 */
	public PlcActionPacket(byte[] data, int fromNet) {
		super(data);
	}

	private String routeToString() {
		byte[] tmp = getBytes(8, 16);
		int length = 0;
		for (int i = 0; i < tmp.length; i++) {
			// Stops at the first zero byte, so a 16-byte field holding a 6-character name followed
			// by zeros yields just those 6 characters.
			if (tmp[i] == 0) {
				break;
			}
			length++;
		}
		return new String(tmp, 0, length);
	}


	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(super.toString());
		buf.append(", action=");
		buf.append(getByte(6));
		if (getByte(6) == ACTION_GET_PLC_NAME) {
			buf.append(", plcName=");
			buf.append(routeToString());
		} else if (getByte(6) == ACTION_GET_PLC_DATETIME) {
			buf.append(", dateTime=");
			byte[] tmp = getBytes(8, 7);
			if (tmp.length > 0) {
				// Bytes 0 and 1 go through ModbusFrames.readUInt16, while bytes 2 to 6 are printed
				// as signed byte values.
				buf.append(ModbusFrames.readUInt16(tmp));
				buf.append("-");
				buf.append(tmp[2]);
				buf.append("-");
				buf.append(tmp[3]);
				buf.append("@");
				buf.append(tmp[4]);
				buf.append(":");
				buf.append(tmp[5]);
				buf.append(":");
				buf.append(tmp[6]);
			} else {
				buf.append("0000-00-00@00:00:00");
			}
		} else if (getByte(6) == ACTION_GET_WD_TIMER) {
			buf.append(", watchdogTimer=");
			buf.append(getInt(8));
		}
		return buf.toString();
	}

	private void setPlcName(String plcName) {
		setBytes(0, DottedAddressCodec.parseBytes(plcName, " ", 16), 6);
	}
}
