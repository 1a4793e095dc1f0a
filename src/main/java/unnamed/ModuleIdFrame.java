/*
 * Reads a frame whose module id is the first payload byte, shown as a signed number, and appends
 * it to the header text.
 */
package unnamed;

public final class ModuleIdFrame extends ProtocolFrame
{
  public ModuleIdFrame()
  {
  }

  public ModuleIdFrame(byte[] bytes, int length)
  {
    super(bytes);
  }

  public final String toString()
  {
    StringBuffer sbuf = new StringBuffer();

    sbuf.append(super.toString());
    sbuf.append(", getEdriveModuleId=");
    sbuf.append(getByte(0));

    return sbuf.toString();
  }
}
