package unnamed;

/** Reads big-endian values from byte arrays. */
public final class BigEndianReader {

    /** Constructor. */
    protected BigEndianReader() { } 

    /** Creates and returns a long value from an array of bytes. 
      *
      * @return a long value from an array of bytes.
      */
    public static long readLong(byte[] b, int off) {
        // Reads eight bytes from off, most significant first, so off + 8 must not exceed the array
        // length. Bytes 00 00 00 00 00 00 01 00 give 256. A null array yields 0.
        if (b != null) {
            int i0 = (b[off+0] & 0xFF);
            int i1 = (b[off+1] & 0xFF);
            int i2 = (b[off+2] & 0xFF);
            int i3 = (b[off+3] & 0xFF);
            int i4 = (b[off+4] & 0xFF);
            int i5 = (b[off+5] & 0xFF);
            int i6 = (b[off+6] & 0xFF);
            int i7 = (b[off+7] & 0xFF);
            return ((long) i0 << 56) + ((long) i1 << 48) + ((long) i2 << 40) +
              ((long) i3 << 32) + ((long) i4 << 24) + ((long) i5 << 16) +
                ((long) i6 << 8)  + (long) i7;
        }
        return (long) 0;
    }
}
