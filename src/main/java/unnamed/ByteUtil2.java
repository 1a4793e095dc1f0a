package unnamed;

public final class ByteUtil2
{
	/** Not instantiable. */ 
	private ByteUtil2() {}
	
	
	/** Return a sub-array of length <code>size</code>, starting at location
	 *                  <code>start</code> from within <code>src</code>, or an empty
	 *                  array if that range is not valid.
	 */
	public static byte [] subArray(final byte [] src, final int start, final int size)
	{
		// Invalid ranges return an empty array. For example, with src of length 10, start 8 and
		// size 2 copies two bytes, while size 3 gives an empty array. A size of 0 or a null src
		// also gives an empty array.
		if (start < 0 || size <= 0 || src == null || src.length < start + size)
		{
			return new byte[0];
		}
		final byte [] result = new byte[size];
		for (int j = 0; j < size; ++ j)
		{
			result[j] = src[start + j];
		}
		return result;
	}
}
