package unnamed;

/**
 * Describes the status of a group node.
 *
 */
public final class GroupStatus extends ProtocolFrame
{
	private GroupStatus() {}
	
	/**
	 * The length argument is ignored; all message data comes from the route.
	 */
	public GroupStatus(byte route[], int l)
	{
		super(route);
	}
	

    /**
     * Returns the String representation of this message.
     *
     * @return the String representation of this message.
     */
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(", groupNumber=");
        // Fields are read at fixed offsets 0, 3 and 4, then from offset 5; offsets 1 and 2 are not
        // printed.
        sb.append(getByte(0));
        sb.append(", numOfBases=");
        sb.append(getByte(3));
        sb.append(", groupStatus=");
        sb.append(getByte(4));
        sb.append(", baseStatus=");
        sb.append(java.util.Arrays.toString(getBytes(5, 5)));
        return sb.toString();
    }	
}
