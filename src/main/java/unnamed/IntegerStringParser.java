package unnamed;

// special string make integer value class
final class IntegerStringParser implements LookupSource
{
	// simple constructor
	IntegerStringParser()  {}

	/**
	 * Long.decode accepts decimal, hex and octal forms. intValue keeps the low 32 bits, so
	 * "0x1FFFFFFFF" gives -1.
	 */
	@Override
	public final Object lookup(String string)
		{ return Long.decode(string).intValue(); }
}
