/*
 * Static byte helpers: one packs int fields into a fixed 7-byte frame, the other reads an unsigned
 * big-endian 16-bit value from the start of a buffer. The private constructor keeps the class from
 * being instantiated.
 */
package unnamed;

public final class ModbusFrames {

    /**
     * Packs the first value as a big-endian 16-bit number followed by five single bytes.
     */
    public static byte[] buildRequestFrame(int transId,
                                           int slave,
                                           int function,
                                           int startAddr,
                                           int quantity,
                                           int padding) {
        byte[] frame = new byte[7];
        // Only the low 16 bits of transId survive, and each later field keeps only its low 8 bits,
        // so a slave of 300 is written as 44.
        frame[0] = (byte) ((transId >> 8) & 0xFF);
        frame[1] = (byte) transId;
        frame[2] = (byte) slave;
        frame[3] = (byte) function;
        frame[4] = (byte) startAddr;
        frame[5] = (byte) quantity;
        frame[6] = (byte) padding;
        return frame;
    }

    /**
     * Reads only buffer[0] and buffer[1], high byte first, masking each to 0–255; {0x01, 0x02}
     * gives 258. The buffer must hold at least two bytes.
     */
    public static int readUInt16(byte[] buffer) {
        int value = 0;
        for (int i = 0; i < 2; i++) {
            value = (value << 8) + (buffer[i + 0] & 0xFF);
        }
        return value;
    }

    private ModbusFrames() {}
}
