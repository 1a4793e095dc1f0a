/*
 * Frame carrying no data, built fresh from fixed header values with a zero third argument, or
 * wrapped around a received buffer.
 */
package unnamed;

/**
 * An instruction frame without data.
 */

public final class EmptyInstruction extends ProtocolFrame {

	public EmptyInstruction() {
		super((short)1, (short)224, 0);
		rewind();
	}

	public EmptyInstruction(byte[] buff, int numRead) {
		super(buff);
	}

	
	// Dumps element attributes.
	
	public final String toString() {
		
		StringBuffer b = new StringBuffer();
		
		b.append(super.toString());
		
		return b.toString();
	}
	
}
