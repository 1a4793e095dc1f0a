/*
 * Protocol frame built from raw bytes whose text form appends the value read at index 0, labelled
 * groupNumber, to the parent frame's description.
 */
package unnamed;

public final class GroupDiscoveryRecord extends ProtocolFrame {
  
  
  public GroupDiscoveryRecord() {
    super();
  }
  
  /**
   * Constructs an instance using the given data.
   */
  public GroupDiscoveryRecord(final byte[] data, int status) {
    super(data);
  }
  
  
  @Override
  public final String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(super.toString());
    buffer.append(", groupNumber="); buffer.append(getByte(0));
    return buffer.toString();
  }
  
}
