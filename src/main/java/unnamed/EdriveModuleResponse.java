/*
 * Protocol frame whose string form adds byte 0 of the payload, labelled as the edrive module id,
 * to the parent's text.
 */
package unnamed;

public final class EdriveModuleResponse extends ProtocolFrame {
  
  public EdriveModuleResponse() {
  }
  
  public EdriveModuleResponse(byte rawPacket[], int dataIx) {
    super(rawPacket);
  }
  
  @Override
  public final String toString() {
    
    StringBuffer b = new StringBuffer();
    b.append(super.toString());

    b.append(", edriveModuleId=");
    // Byte 0 of the payload is printed as the module id.
    b.append(this.getByte(0));

    return b.toString();
  }

}
