package unnamed;

import java.util.Vector;

/**
 * Converts an integer to a vector of bytes.
 *
 */
public final class IntegerToBytesConverter extends ListGridModel {
	/**
	 * The constructor, specifies parameters.
	 */
	public IntegerToBytesConverter(String name, ValueOperand spec) {
		super(name, spec);
		itemsPerRow = 4;
	}
	
	/**
	 * Converts an integer to a vector of bytes, most significant first.
	 */
	@Override
	public final Vector toItemVector(Object obj) {
		Vector vec = new Vector();
		// obj must be an Integer; anything else throws ClassCastException, and null throws
		// NullPointerException.
		int entry = ((Integer)obj).intValue();
		for (int i = 0; i < 4; i++) {
			// Shifts are 24, 16, 8, 0 and the cast keeps the low byte: 0x12345678 gives 0x12,
			// 0x34, 0x56, 0x78.
			vec.add(new Byte((byte)(entry >> (24 - i*8))));
		}
		
		return vec;
	}
}
