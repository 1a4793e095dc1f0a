package unnamed;

import java.util.Vector;

// data-type tag field specialization
final public class FloatFieldType extends ListGridModel
{
	// constructor
	public FloatFieldType(String name, ValueOperand operand)
	{
		super(name, operand);

		FloatFieldType flt = this;
		// Four byte items per row match the four bytes of one float.
		flt.itemsPerRow = 4;
	}

	// returns encoded byte flags
	@Override
	public final long getEncodedBits()
	{
		// Bit 31 is always set on top of the inherited flags.
		return (super.getEncodedBits() | 0x80000000L);
	}

	// returns table vector of values
	@Override
	public final Vector toItemVector(Object value)
	{
		Vector table = new Vector();
		// Shifts of 24, 16, 8 and 0 give big-endian bytes. For example, 1.0f (0x3F800000) gives
		// 3F, 80, 00, 00.
		int intValue = Float.floatToIntBits(
			((Float) value).floatValue());

		// write the integer in big-endian format
		for(int i = 0; i < 4; i += 1)
			table.add(new Byte((byte) (intValue >> ((3 - i) << 3))));

		return table;
	}
}
