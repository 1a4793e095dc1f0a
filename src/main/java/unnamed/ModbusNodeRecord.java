/*
 * Reads the fields of one Modbus node frame and renders them as text. The node number and status
 * bytes sit at offsets 0 and 1, the address at 2, the register count at 4, and the register data
 * from 6.
 */
package unnamed;

public final class ModbusNodeRecord
	extends ProtocolFrame
{
	public ModbusNodeRecord(byte[] data, int off)
 	{
		super(data);
	}

	public final byte[] getConfigData()
	{
		// The count at offset 4 is in 16-bit registers, so the byte length is doubled: 3 registers
		// give 6 bytes starting at offset 6. A count of zero or less returns null.
		if (this.getShort(4) > 0)
			return this.getBytes(6, this.getShort(4) << 1);
		else
			return null;
	}

	public final String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append(super.toString());
		buffer.append(", nodeNumber=");
		buffer.append(this.getByte(0));
		buffer.append(", status=");
		buffer.append(this.getByte(1));
		buffer.append(", modbusAddr=0x0");
		buffer.append(Integer.toHexString(this.getShort(2)));
		buffer.append(", numRegister=");
		buffer.append(this.getShort(4));
		buffer.append(", configData=[");
		buffer.append(DottedAddressCodec.formatBytes(this.getConfigData(), " ", 16));
		buffer.append("]");
		return buffer.toString();
	}
}
