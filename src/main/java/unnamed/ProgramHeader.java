package unnamed;

public final class ProgramHeader
{
  public int startAddr = 0;
  public int attribute = 0;
  public int numEntries = 0;
  // Name bytes, at most 12
  public byte name[] = new byte[12];
  
  public ProgramHeader()
  {
  }

  public ProgramHeader(String s, int i, int j, int k, int l)
  {
    setName(s);
    // low byte of i in the top byte, low byte of l in the bottom byte
    i &= 255;
    i <<= 24;
    // For example, i=0x1234 and l=0x1FF give 0x340000FF. A low byte of i at 0x80 or above makes
    // attribute negative.
    attribute = i + (l & 255);
  }

  private void setName(String s)
  {
    // Bytes use the platform default charset. Longer names are cut to 12 bytes, and shorter ones
    // leave the remaining bytes zero.
    byte abyte0[] = s.getBytes();
    int i = Math.min(abyte0.length, 12);
    for(int j = 0; j < i; j++)
      name[j] = abyte0[j];
  }

  @Override
  public final String toString()
  {
    StringBuffer stringbuffer;
    (stringbuffer = new StringBuffer()).append(", startAddr=");
    stringbuffer.append(startAddr);
    stringbuffer.append(", attribute=");
    stringbuffer.append(attribute);
    stringbuffer.append(", numEntries=");
    stringbuffer.append(numEntries);
    return stringbuffer.toString();
  }

}
