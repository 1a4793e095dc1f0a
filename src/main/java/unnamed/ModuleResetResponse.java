package unnamed;

public final class ModuleResetResponse extends ProtocolFrame {

  private ModuleResetResponse() {}

  /**
   * Constructor when creating new object when reading from byte[]
   * 
   * @param bytes_ a byte[] the message is contained in.
   */

  public ModuleResetResponse(byte[] bytes_, int size) {
    super( bytes_);
  }

  /**
   * @return String value for this object.
   */
  public final String toString() {
    // Layout: a 4-byte int at 0, single bytes at 4 to 7, then 4-byte ints at 8 and 12, so the
    // payload must hold at least 16 bytes.
    StringBuffer ret = new StringBuffer();
    ret.append( super.toString());
    ret.append( ", moduleId=");
    ret.append( getInt( 0));
    ret.append( ", groupNumber=");
    ret.append( getByte( 4));
    ret.append( ", baseNumber=");
    ret.append( getByte( 5));
    ret.append( ", slotNumber=");
    ret.append( getByte( 6));
    ret.append( ", actionCode=");
    ret.append( getByte( 7));
    ret.append( ", moduleResetTime=");
    ret.append( getInt( 8));
    ret.append( ", actionResult=");
    ret.append( getInt( 12));    
    return ret.toString();
  }
}
