/*
 * Reads a frame whose payload holds 100 group bytes at offsets 0–99 followed by 64 edrive bytes at
 * 100–163, and prints both lists after the header description.
 */
package unnamed;

public final class GroupTableFrame extends ProtocolFrame
{
  private GroupTableFrame()
  {
  }

  public GroupTableFrame(byte[] bytes, int length)
  {
    super(bytes);
  }

  public final byte[] getEdrives()
  {
    return getBytes(100, 64);
  }

  public final String toString()
  {
    StringBuffer sbuf = new StringBuffer();

    sbuf.append(super.toString());
    sbuf.append(", grups=[");
    byte[] array = getBytes(0, 100);
    for (int i = 0; i < 100; i++) {
      sbuf.append(array[i] + ", ");
    }
    sbuf.append("]");

    sbuf.append(", edrives=[");
    array = getEdrives();
    for (int i = 0; i < 64; i++) {
      sbuf.append(array[i] + ", ");
    }
    sbuf.append("]");

    return sbuf.toString();
  }
}
