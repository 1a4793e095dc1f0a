package unnamed;

/**
 * A CPU LED configuration frame.
 * 
 */
public final class LedConfig extends ProtocolFrame
{
  /*
   * 4 bytes: index 0: LED type index 4: LED control function index 8: LED
   * action duration index 16: (6 bytes) Device macAddress
   */

  private static final int INDEX_LED_TYPE = 0;
  private static final int INDEX_LED_CONTROL_FUNC = 4;
  private static final int INDEX_LED_ACTION_DURATION = 8;
  /**
   * The MAC occupies 6 bytes from offset 16, so the frame ends at 22 (SIZE). Offsets 12 to 15 are
   * never written.
   */
  private static final int INDEX_MAC_ADDR = 16;

  private static final int SIZE = 22;

  private LedConfig()
  {
  }

  /**
   * Creates an LED configuration frame.
   * 
   * @param macAddress
   *          The MAC-48 address of the device.
   */
  public LedConfig(int ledType, int ledControlFunction,
      int ledActionDuration, String macAddress)
  {
    super((short) 13, (short) 5, SIZE);

    // the LED type and the action duration are sent as supplied
    setInt(INDEX_LED_TYPE, ledType);
    setInt(INDEX_LED_CONTROL_FUNC, ledControlFunction);
    setInt(INDEX_LED_ACTION_DURATION, ledActionDuration);

    byte[] macAddr = DottedAddressCodec.parseBytes(macAddress, " ", 16);
    // Only the first 6 parsed bytes are written.
    setBytes(INDEX_MAC_ADDR, macAddr, 6);

    rewind();
  }

  /**
   * Constructs an LED configuration frame from a byte buffer.
   * 
   * @param data The byte buffer.
   */
  public LedConfig(byte[] data, int unused)
  {
    // Wraps received bytes. The int argument is not used.
    super(data);
  }

  /**
   * Returns a string describing the LED settings of this frame.
   * 
   * @return A string describing the LED settings of this frame.
   */
  public final String toString()
  {
    // The MAC address is not included in the text.
    StringBuffer sb = new StringBuffer();
    sb.append(super.toString());
    sb.append(", ledType=");
    sb.append(getInt(INDEX_LED_TYPE));
    sb.append(", ledControlFunction=");
    sb.append(getInt(INDEX_LED_CONTROL_FUNC));
    sb.append(", ledActionDuration=");
    sb.append(getInt(INDEX_LED_ACTION_DURATION));
    return sb.toString();
  }

}
