/*
 * Describes one file as a segment with a byte size and a start address, which callers assign after
 * construction.
 */
package unnamed;

import java.io.File;

public final class FileSegment
{
  public File file = null;
  public int size = 0;
  public int startAddr = 0;

  public FileSegment()
  {
  }

  public FileSegment(File file)
  {
    this.file = file;
    // Size is read once here from the file's length and is not refreshed.
    this.size = ((int)file.length());
  }

  public final String toString()
  {
    StringBuffer sbuf = new StringBuffer();

    sbuf.append("startAddr=");
    sbuf.append(file);
    sbuf.append(", size=");
    sbuf.append(size);
    sbuf.append(", startAddr=");
    sbuf.append(startAddr);

    return sbuf.toString();
  }
}
