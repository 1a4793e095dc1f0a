/*
 * Byte message built from a received array, whose text form adds the int at offset 0 as
 * outputOption and the int at offset 4 as status.
 */
package unnamed;

public final class OutputStatusMessage
    extends ByteMessage {

    private OutputStatusMessage() {
        super();
    }

    public OutputStatusMessage(byte byteArray[], int version) {
        super(byteArray);
    }

    public final String toString() {
        StringBuffer toStringResult = new StringBuffer();
        toStringResult.append(super.toString());
        toStringResult.append(", outputOption=");
        toStringResult.append(getInt(0));
        toStringResult.append(", status=");
        toStringResult.append(getInt(4));
        return toStringResult.toString();
    }
}
