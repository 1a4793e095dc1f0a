/*
 * Float value whose address has bit 31 set and whose bytes are the four IEEE 754 bits, most
 * significant first.
 */
package unnamed;

import java.util.Vector;

public final class FloatDataValue extends DataValue {
	public FloatDataValue(String name, ValueOperand initialRef) {
		super(name, initialRef);
	}

	@Override
	public final long getAddress() {
		// Bit 31 is ORed in, so address 0x10 is reported as 0x80000010.
		return super.getAddress() | 0x80000000L;
	}
	
	@Override
	public final int getByteLength() {
		return 4;
	}
	
	@Override
	public final Vector getBytes2() {
		Vector bytes = new Vector();
		// The value must be a Float. For 1.0f the bits 0x3F800000 give the bytes 3F, 80, 00, 00.
		float float1 = ((Float)this.value).floatValue();
		int value = Float.floatToIntBits(float1);
		// Big-endian byte order
		for (int i = 0; i < this.getByteLength(); i++)
			bytes.add(new Byte((byte)(value >> ((this.getByteLength() - 1 - i) * 8))));
			        
		return bytes;
	}
}
