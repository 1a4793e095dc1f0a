package unnamed;

/** Message carrying a group number in its first data byte.
 */
public final class GroupNumberMessage2 extends ProtocolFrame {

	public GroupNumberMessage2() {
	}
	
    public GroupNumberMessage2(byte[] data, int offset) {
        super(data);
    }

    public final String toString() {
    	StringBuffer output = new StringBuffer();
    	
    	output.append(super.toString());
    	// The group number is the data byte at position 0.
    	output.append(", getGroupNumber=").append(getByte(0));
    	
    	return output.toString();
    }
}
