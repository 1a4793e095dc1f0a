package unnamed;

public abstract class AbstractTagValue {
  public abstract Frame2 transform(Frame2 frame2);
  
  public abstract void assign(Frame2 frame2);
  
  /**
   * By default the argument is ignored and the current value is returned.
   */
  public Frame2 resolve(Frame2 frame2) {
    return getCurrent();
  }
  
  public abstract Frame2 getCurrent();
  
  public abstract void setMode(int mode);
  
  public abstract void reset();
  
  public abstract boolean isActive();
  
  /**
   * Defaults are an empty type name and zero flags.
   */
  public String getTypeName() {
    return "";
  }
  
  public int getFlags() {
    return 0;
  }
}
