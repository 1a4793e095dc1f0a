package unnamed;

/** Message carrying a group number in its first data byte.
 */
public final class GroupStatusMessage extends ProtocolFrame {

	public GroupStatusMessage() {
	}
	
    public GroupStatusMessage(byte[] data, int offset) {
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
