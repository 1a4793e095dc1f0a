package unnamed;

/**
 * A response that adds no fields of its own, so toString prints only the base frame.
 */
public final class DisconnectRequest extends ProtocolFrame {

  /**
   * Constructor when creating a new response.
   */
  public DisconnectRequest() {
    // Fixed header values for a newly built response. The reading constructor takes everything
    // from bytes_ instead.
    super( (short) 13,
           (short) 4, 
           0);
    rewind();
  }

  /**
   * Constructor when creating new object when reading from byte[]
   * 
   * @param bytes_ a byte[] the message is contained in.
   */

  public DisconnectRequest(byte[] bytes_, int size) {
    super( bytes_);
  }

  /**
   * @return String value for this object.
   */

  public final String toString() {
    StringBuffer ret = new StringBuffer();
    ret.append( super.toString());
    return ret.toString();
  }
}
