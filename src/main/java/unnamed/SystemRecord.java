/*
 * Wraps a ProtocolFrame: the no-argument form builds one with (1, 250, 0) and rewinds it, and the
 * other wraps received bytes.
 */
package unnamed;

public final class SystemRecord extends ProtocolFrame {

    public SystemRecord() {
        super( (short) 1, (short) 250, 0 );
        rewind();
    }

    public SystemRecord(byte[] data, int dLen) {
        super(data);

    }

    @Override
    public final java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append( super.toString() );
        return sb.toString();
    }

}
