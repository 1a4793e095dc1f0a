package unnamed;

import java.util.Vector;

/**
 * A ProtocolFrame whose value at offset 0 is exposed as a one-element list.
 */
public class IntegerArrayWrapper extends ProtocolFrame
{
	public IntegerArrayWrapper()
	{
		super();
	}
	
	/**
	 * Constructs the integer array wrapper
	 * @param data the raw data
	 */
	public IntegerArrayWrapper(byte[] data, int offset)
	{
		super(data);
	}
	
	/**
	 * Returns the value at offset 0 as a single-element vector
	 */
	public Vector routeToString()
	{
		Vector intArray=new Vector();
		intArray.add(new Integer(0xFFFF & getShort(0)));
		return intArray;
	}	
}
