/*
 * Frame record whose toString adds byte 0 as the group number and byte 1 as the base number after
 * the frame's own text.
 */
package unnamed;

/**
 * provides access and storage for the "group/base" record.
 */
public final class GroupBaseRecord extends ProtocolFrame
{
public GroupBaseRecord()
{
	super();
}

public GroupBaseRecord(byte[] buf, int offset)
{
	super(buf);
}

public String toString()
{
	StringBuffer out = new StringBuffer();
	out.append( super.toString() );
	out.append( ", groupNumber=" );
	out.append( getByte(0) );
	out.append( ", baseNumber=" );
	out.append( getByte(1) );

	return out.toString();
}
}
