/*
 * A protocol frame whose text form is the base frame text followed by its first byte, labelled as
 * the status.
 */
package unnamed;

public final class ConfigRecordBStatusRecord extends ProtocolFrame
{
	//prevent the default constructor
	private ConfigRecordBStatusRecord() { super(); }
	public ConfigRecordBStatusRecord(byte[] value, int invoked)
	{
		super(value);
	}
	public final String toString()
	{
		StringBuffer s = new StringBuffer();
		
		s.append(super.toString());
		s.append(", ");
		s.append("status=");
		s.append(this.getByte(0));
		
		return s.toString();
	}
}
