/*
 * Serializes an int array value as four bytes per element, most significant byte first. For
 * example, 0x01020304 becomes 1, 2, 3, 4.
 */
package unnamed;

import java.util.Vector;

public abstract class IntArrayData extends DataValue {

	public IntArrayData(String type, ValueOperand parent) {
		super(type, parent);
	}
	@Override
	public final Vector getBytes2() {
		Vector byteList = new Vector();
		int[] intArr = (int[])value;
		for (int i = 0; i < intArr.length; i++) {
			for (int j = 0; j < 4; j++) {
				// For j = 0 to 3, the shift is 24, 16, 8 and 0.
				int shift = (3-j) << 3;
				byteList.add(new Byte((byte)(intArr[i] >> shift)));
			}
		}
		return byteList;
	}
}
