/*
 * Wraps a double as an 8-byte data value whose address has its top two bits set.
 */
package unnamed;

import java.util.Vector;

/**
 * Used for double values.
 */
public final class DoubleValue extends DataValue {

    public DoubleValue(String label, ValueOperand value) {
        super(label, value);
    }

    @Override
    public final long getAddress() {
        // ORs in 0xC0000000, setting bits 31 and 30 of the base address.
        return super.getAddress() | 0xC0000000L;
    }
    
    @Override
    public final int getByteLength() {
        return 8;
    }

    @Override
    public final java.util.Vector getBytes2() {
        java.util.Vector result = new java.util.Vector();
        long val = Double.doubleToLongBits(((Double)value).doubleValue());
        // Big-endian: i=0 shifts by 56 and emits the highest byte first, so 1.0 (bits
        // 0x3FF0000000000000) gives 3F F0 then six zero bytes.
        for (int i = 0; i < 8; i++)
            result.add(new Byte((byte)(val >> ((7 - i) << 3))));
        return result;
    }

 }
