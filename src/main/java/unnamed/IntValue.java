/*
 * Four-byte integer data value whose address has a fixed constant ORed in and whose bytes come out
 * big-endian.
 */
package unnamed;

import java.util.Vector;

public final class IntValue extends DataValue {
    public IntValue(String name, ValueOperand operand) {
        super(name, operand);
    }

    public final long getAddress() {
        return super.getAddress() | 1879048192L;
    }

    public final int getByteLength() {
        return 4;
    }

    public final Vector getBytes2() {
        Vector bytes = new Vector();

        // value must hold an Integer; for 0x01020304 the shifts 24, 16, 8 and 0 give the bytes 1,
        // 2, 3, 4.
        int i = ((Integer) this.value).intValue();
        // most significant byte first
        for (int j = 0; j < 4; ++j)
            bytes.add(new Byte((byte) (i >> (3 - j << 3))));
        return bytes;
    }
}
