/*
 * Request frame holding a node number and a Modbus register range at fixed offsets, or read back
 * from a received buffer.
 */
package unnamed;

public final class ModbusNodeInstruction extends ProtocolFrame {
	
	public ModbusNodeInstruction(byte nodeNumber, short modbusAddr, short numRegister) {
		
		super((short)1, (short)129, 6);
		
		setByte(0, nodeNumber);
		setShort(2, modbusAddr);
		setShort(4, numRegister);
		
		rewind();
	}
	
	
	public ModbusNodeInstruction(byte[] buff, int numRead) {
		
		super(buff);
	}
	
	
	// Dumps element attributes in key=value format
	
	public final String toString() {
		
		StringBuffer b = new StringBuffer();
		
		b.append(super.toString());
		b.append(", nodeNumber=").append(getByte(0));   // byte
		// Prints hex after a literal 0x0 prefix, so an address of 16 shows as 0x010.
		b.append(", modbusAddr=0x0").append(Integer.toHexString(getShort(2)));  // hex
		b.append(", numRegister=").append(getShort(4));
		
		return b.toString();
	}
	
}
