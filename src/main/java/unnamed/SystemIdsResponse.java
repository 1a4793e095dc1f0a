package unnamed;

public final class SystemIdsResponse extends ProtocolFrame {

  private SystemIdsResponse() {}

  /**
   * Constructor when loading from byte[]
   * 
   * @param bytes_ a byte[] the message is contained in.
   */

  public SystemIdsResponse(byte[] bytes_, int size) {
    super( bytes_);
  }

  /**
   * @return byte[] holding the system id data that follows the 4-byte header.
   */

  public final byte[] routeToString() {
    // The payload minus its 4-byte header. For example, a payload length of 20 gives 16 bytes
    // starting at offset 4.
    return getBytes( 4, getPayloadLength() - 4 );
  }

  /**
   * @return String value for this object.
   */

  public final String toString() {
    StringBuffer ret = new StringBuffer();
    ret.append( super.toString());
    ret.append( ", status=");
    // The status at byte 1 and the count at byte 3 both lie inside the 4-byte header that
    // routeToString skips.
    ret.append( getByte(1));
    ret.append( ", numSystemIds=");
    ret.append( getByte(3));
    ret.append( ", systemIdData=[");
    ret.append( DottedAddressCodec.formatBytes( routeToString(), " ", 16));
    ret.append( "]");    
    return ret.toString();
  }
}
