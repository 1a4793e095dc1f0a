/*
 * Wraps a config-read status frame and prints it as the base frame's text followed by its first
 * data byte as the status.
 */
package unnamed;

public final class ConfigReadStatusRecord extends ProtocolFrame {

    public ConfigReadStatusRecord(byte[] frame, int offset) {
        super(frame);
    }//constructor - ConfigReadStatusRecord

    public final String toString() {
        StringBuffer buffer;

        buffer = new StringBuffer();
        buffer.append(super.toString());

        buffer.append(", status=");
        buffer.append(getByte(0));

        return buffer.toString();
    }//toString
}//end of class ConfigReadStatusRecord
