/*
 * Wraps a breakpoint address in a ByteMessage. The int constructor stores the address as the first
 * int and rewinds. The other constructor wraps received bytes. toString appends the address in
 * hex.
 */
package unnamed;

public final class Breakpoint extends ByteMessage {
    
    private Breakpoint() { }
    
    public Breakpoint(int breakpointAddress) {
        super(1, 4);
        setInt(0, breakpointAddress);
        rewind();
    }
    
    public Breakpoint(byte[] buffer, int offset) { 
        super(buffer);
    }
    
    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(
          super.toString());
        buffer.append(", breakpoint=0x"); 
        buffer.append(
          Integer.toHexString(getInt(0)));
        return buffer.toString();
    }
}
