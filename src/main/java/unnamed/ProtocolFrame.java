/*
 * Wraps one message as a big-endian byte buffer with a 12-byte header followed by a payload. The
 * header keeps the route in bytes 0 and 1 (group, then drop in the high nibble and node in the low
 * one), the message group at byte 8 and the message id at byte 9. Every payload accessor takes an
 * offset counted from byte 12. On an out-of-range offset or a missing buffer it logs the error and
 * returns -1 instead of throwing. Frames come from a received byte array or from allocate, which
 * sizes a new zeroed buffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ProtocolFrame
{
  private byte[] bytes = null;
  /**
   * Null until allocate or the array constructor runs; with the no-argument constructor, accessors
   * log and return -1.
   */
  public ByteBuffer buffer = null;

  public ProtocolFrame()
  {
  }

  public ProtocolFrame(short msgGroup, short msgId, int paratermLength)
  {
    allocate(msgGroup, msgId, paratermLength);
  }

  public ProtocolFrame(byte[] bytes)
  {
    this.bytes = bytes;
    // Wrapping shares the caller's array, so later writes through the frame change that array.
    buffer = ByteBuffer.wrap(this.bytes);
    buffer.order(ByteOrder.BIG_ENDIAN);
    buffer.rewind();
  }

  public final void allocate(short msgGroup, short msgId, int paratermLength)
  {
    // A new array is zero-filled, so header bytes 2–7, 10 and 11 and the whole payload start at 0;
    // a payload length of 4 gives a 16-byte frame.
    this.bytes = new byte[12 + paratermLength];
    buffer = ByteBuffer.wrap(this.bytes);
    buffer.order(ByteOrder.BIG_ENDIAN);
    buffer.clear();
    try
    {
      buffer.put(8, (byte)msgGroup);
    }
    catch (Exception ex)
    {
      AppLogger.logError(ex);
    }
    try
    {
      buffer.put(9, (byte)msgId);
    }
    catch (Exception ex)
    {
      AppLogger.logError(ex);
    }
  }

  public final int getPayloadLength()
  {
    // A wrapped array shorter than 12 bytes gives a negative length here.
    return buffer.capacity() - 12;
  }

  public final byte[] getArray()
  {
    // Returns the backing array itself, not a copy.
    return buffer.hasArray() ? buffer.array() : null;
  }

  public final byte[] getPayload()
  {
    return getBytes(0, getPayloadLength());
  }

  public final void rewind()
  {
    buffer.rewind();
  }

  public String toString()
  {
    StringBuffer sbuf = new StringBuffer();

    sbuf.append("Route=");
    sbuf.append(routeToString());
    sbuf.append(", MsgGroup=");
    switch (getMsgGroup())
    {
    case 1: // '\001'
    case 65: // 'A'
      sbuf.append("CDM_REQ");
      break;
    case 2: // '\002'
      sbuf.append("ERD_REQ");
      break;
    case 5: // '\005'
    case 69: // 'E'
      sbuf.append("MST_REQ");
      break;
    case 15: // '\017'
      sbuf.append("FTP_REQ");
      break;
    case 13: // '\r'
      sbuf.append("PCD_REQ");
      break;
    case 7: // '\007'
      sbuf.append("DAT_REQ");
      break;
    case 8: // '\b'
      sbuf.append("SDT_REQ");
      break;
    case 129: // '\201'
    case 193: // 'Á'
      sbuf.append("CDM_RSP");
      break;
    case 130: // '\202'
      sbuf.append("ERD_RSP");
      break;
    case 133: // '\205'
    case 197: // 'Å'
      sbuf.append("MST_RSP");
      break;
    case 143: // '\217'
      sbuf.append("FTP_RSP");
      break;
    case 141: // '\215'
      sbuf.append("PCD_RSP");
      break;
    case 135: // '\207'
      sbuf.append("DAT_RSP");
      break;
    case 136: // '\210'
      sbuf.append("SDT_RSP");
      break;
    default:
      sbuf.append("UNKNOWN");
    }

    sbuf.append(", MsgId=");
    // Request and response groups share one command-name table; each response code is its request
    // code plus 128, as with 1 and 129.
    switch (getMsgGroup())
    {
    case 1: // '\001'
    case 129: // '\201'
      sbuf.append(CommandNames.slotCommandName(getMsgId()));
      break;
    case 2: // '\002'
    case 130: // '\202'
      sbuf.append(CommandNames.clearErrorLogCommandName(getMsgId()));
      break;
    case 5: // '\005'
    case 133: // '\205'
      sbuf.append(CommandNames.firmwareFileCommandName(getMsgId()));
      break;
    case 15: // '\017'
    case 143: // '\217'
      sbuf.append(CommandNames.fileCommandName(getMsgId()));
      break;
    case 13: // '\r'
    case 141: // '\215'
      sbuf.append(CommandNames.cpuCommandName(getMsgId()));
      break;
    case 7: // '\007'
    case 135: // '\207'
      sbuf.append(CommandNames.dataCommandName(getMsgId()));
      break;
    case 8: // '\b'
    case 136: // '\210'
      sbuf.append(CommandNames.moduleControlCommandName(getMsgId()));
      break;
    case 65: // 'A'
    case 193: // 'Á'
      sbuf.append(CommandNames.imFirmwareCommandName(getMsgId()));
      break;
    case 69: // 'E'
    case 197: // 'Å'
      sbuf.append(CommandNames.firmwareControlCommandName(getMsgId()));
      break;
    default:
      sbuf.append("UNKNOWN");
    }

    return sbuf.toString();
  }

  private String routeToString()
  {
    StringBuffer sbuf = new StringBuffer();
    try
    {
      // Masking with 0xFF reads the bytes as 0–255; with byte 0 = 2 and byte 1 = 0x35 the route
      // prints as 2-3-5.
      int group = buffer.get(0) & 0xFF;
      int drop = buffer.get(1) & 0xFF;
      sbuf.append(group + "-");
      sbuf.append(((drop & 0xF0) >> 4) + "-");
      sbuf.append(drop & 0xF);
    }
    catch (Exception ex)
    {
      AppLogger.logError(ex);
    }
    return sbuf.toString();
  }

  public final short getMsgGroup()
  {
    try
    {
      // Masked to 0–255 so a response group such as 0x81 reads as 129 rather than -127, which the
      // toString switches rely on.
      return (short)(buffer.get(8) & 0xFF);
    }
    catch (Exception ex)
    {
      AppLogger.logError(ex);
    }
    return -1;
  }

  public final short getMsgId()
  {
    try
    {
      return (short)(buffer.get(9) & 0xFF);
    }
    catch (Exception ex)
    {
      AppLogger.logError(ex);
    }
    return -1;
  }

  public final void setRoute(int group, int drop, int node)
  {
    try
    {
      buffer.put(0, (byte)group);
      // Only the low four bits of drop and node are kept: drop 3 and node 5 give 0x35, and drop 17
      // is stored as 1.
      buffer.put(1, (byte)((drop & 0xF) << 4 | (node & 0xF)));
    }
    catch (Exception ex)
    {
      AppLogger.logError(ex);
    }
  }

  public final byte getByte(int offset)
  {
    try
    {
      return buffer.get(12 + offset);
    }
    catch (Exception ex)
    {
      AppLogger.logError(ex);
    }
    // -1 is also what a stored 0xFF reads as, so the result alone does not show whether the read
    // failed.
    return -1;
  }

  public final byte[] getBytes(int offset, int length)
  {
    byte[] returnArry = new byte[length];
    // Each byte is read separately, so positions past the end come back as -1 after logging rather
    // than stopping the copy.
    for (int i = 0; i < length; i++) {
      returnArry[i] = getByte(offset + i);
    }
    return returnArry;
  }

  public final short getShort(int offset)
  {
    try
    {
      return buffer.getShort(12 + offset);
    }
    catch (Exception ex)
    {
      AppLogger.logError(ex);
    }
    return -1;
  }

  public final int getInt(int offset)
  {
    try
    {
      return buffer.getInt(12 + offset);
    }
    catch (Exception ex)
    {
      AppLogger.logError(ex);
    }
    return -1;
  }

  public final long getLong(int offset)
  {
    try
    {
      return buffer.getLong(12 + offset);
    }
    catch (Exception ex)
    {
      AppLogger.logError(ex);
    }
    return -1L;
  }

  public final long[] getLongs(int offset, int length)
  {
    long[] returnArry = new long[length];
    for (int i = 0; i < length; i++) {
      returnArry[i] = getLong(offset + i * 8);
    }
    return returnArry;
  }

  public final void setByte(int offset, byte value)
  {
    try
    {
      buffer.put(12 + offset, value);
    }
    catch (Exception ex)
    {
      AppLogger.logError(ex);
    }
  }

  public final void setBytes(int offset, byte[] bytes)
  {
    setBytes(offset, bytes, bytes.length);
  }

  public final void setBytes(int offset, byte[] s, int newLength)
  {
    byte[] n = null;

    // s is cut or zero-padded to newLength: three bytes written with newLength 5 give s[0], s[1],
    // s[2], 0, 0.
    if (s.length == newLength)
    {
      n = s;
    }
    else if (s.length > newLength)
    {
      n = new byte[newLength];
      for (int i = 0; i < newLength; i++) {
        n[i] = s[i];
      }
    }
    else
    {
      n = new byte[newLength];
      for (int i = 0; i < s.length; i++) {
        n[i] = s[i];
      }
    }
    // Written one byte at a time, so bytes that fit are kept even when later ones fall outside the
    // buffer and are only logged.
    for (int i = 0; i < newLength; i++) {
      setByte(offset + i, n[i]);
    }
  }

  public final void setShort(int offset, short value)
  {
    try
    {
      buffer.putShort(12 + offset, value);
    }
    catch (Exception ex)
    {
      AppLogger.logError(ex);
    }
  }

  public final void setInt(int offset, int value)
  {
    try
    {
      buffer.putInt(12 + offset, value);
    }
    catch (Exception ex)
    {
      AppLogger.logError(ex);
    }
  }

  public final void setLong(int offset, long value)
  {
    try
    {
      buffer.putLong(12 + offset, value);
    }
    catch (Exception ex)
    {
      AppLogger.logError(ex);
    }
  }

  public final void setLongs(int offset, long[] s, int newLength)
  {
    long[] n = null;

    if (s.length == newLength)
    {
      n = s;
    }
    else if (s.length > newLength)
    {
      n = new long[newLength];
      for (int i = 0; i < newLength; i++) {
        n[i] = s[i];
      }
    }
    else
    {
      n = new long[newLength];
      for (int i = 0; i < s.length; i++) {
        n[i] = s[i];
      }
    }
    // Uses the same truncate-or-pad rule as setBytes, with each long placed 8 bytes after the
    // previous one.
    for (int i = 0; i < newLength; i++)
      setLong(offset + i * 8, n[i]);
  }
}
