/*
 * Protocol frame that carries a session id as an int at offset 4. The int constructor builds a
 * frame with the values 15, 49 and 8, writes the id and rewinds, while the byte-array constructor
 * wraps received data.
 */
package unnamed;

public final class SessionMessage
    extends ProtocolFrame {

    private SessionMessage() {
        super();
    }

    public SessionMessage(int sessionId) {
        super((short) 15, (short) 49, 8);
        setInt(4, sessionId);
        rewind();
    }

    public SessionMessage(byte byteArray[], int version) {
        super(byteArray);
    }

    public final String toString() {
        StringBuffer toStringResult = new StringBuffer();
        toStringResult.append(super.toString());
        toStringResult.append(", sessionId=");
        toStringResult.append(getInt(4));
        return toStringResult.toString();
    }
}
