/*
 * Abstract holder of a current ProtocolFrame that subclasses transform, assign, reset and switch
 * between modes. Unless overridden, the type name is empty and the flags are zero.
 */
package unnamed;

public abstract class AbstractTagValue {
  public abstract ProtocolFrame transform(ProtocolFrame frame2);
  
  public abstract void assign(ProtocolFrame frame2);
  
  /**
   * By default the argument is ignored and the current frame is returned.
   */
  public ProtocolFrame resolve(ProtocolFrame frame2) {
    return getCurrent();
  }
  
  public abstract ProtocolFrame getCurrent();
  
  public abstract void setMode(int mode);
  
  public abstract void reset();
  
  public abstract boolean isActive();
  
  public String getTypeName() {
    return "";
  }
  
  public int getFlags() {
    return 0;
  }
}
