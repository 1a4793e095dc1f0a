/*
 * Wraps a response message whose bytes 0-3 hold the output option and bytes 4-7 the output status,
 * printing both after the base text.
 */
package unnamed;

public final class OutputStatusResponse extends ByteMessage {

	private OutputStatusResponse() {}
	
	public OutputStatusResponse(byte[] data, int indexSOH) {
		super(data);	
	}
	
	/* Output(s) Status
        byte 0-3:   Output Option
        byte 4-7:   Output(s) Status
    */
	
	@Override
	public final String toString() {		
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append(", outputOption=").append(getInt(0));
		sb.append(", status=").append(getInt(4));
		return sb.toString();	
	}	
}
