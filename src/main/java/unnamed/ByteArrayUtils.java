/*
 * Byte array helpers that return an empty array or 0 instead of throwing when the input is too
 * short.
 */
package unnamed;

public final class ByteArrayUtils {
  private ByteArrayUtils() {}
  
  public static byte[] copyRange(byte[] aBytes, int aOffset, int aLength) {
    int i;
    // A null array, or an offset at or past the end, gives an empty array. Otherwise the length is
    // clipped to the bytes that remain: with 10 bytes, offset 6 and length 8, 4 bytes are copied.
    if (aBytes != null && (i = aBytes.length) > aOffset) {
      int j;
      if ((j = aBytes.length - aOffset) < aLength)
        aLength = j; 
      byte[] copy = new byte[aLength];
      for (int k = 0; k < aLength; k++)
        copy[k] = aBytes[aOffset + k]; 
      return copy;
    } 
    return new byte[0];
  }
  
  public static int readInt(byte[] aByteArray, int aStartingIndex) {
    int i;
    // Reads four bytes big-endian, so {1, 2, 3, 4} gives 0x01020304 = 16909060. If fewer than four
    // bytes remain, the result is 0, the same as a stored zero.
    if (aByteArray != null && (i = aByteArray.length) > aStartingIndex && 
      (i = aByteArray.length - aStartingIndex) >= 4) {
      int j;
      return j = ((aByteArray[aStartingIndex] & 0xFF) << 24) + ((aByteArray[aStartingIndex + 1] & 0xFF) << 16) + ((aByteArray[aStartingIndex + 2] & 0xFF) << 8) + (aByteArray[aStartingIndex + 3] & 0xFF);
    } 
    return 0;
  }
}
