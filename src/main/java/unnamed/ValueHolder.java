package unnamed;

/**
 * Mutable holder for an int and an object, exposed as public fields.
 */
public final class ValueHolder {

  /* Instance Variables */
  public int    intValue     = 0;
  public Object objectValue  = null;

  public ValueHolder() {
  }

  public ValueHolder(int value2) {
    this.intValue = value2;
  }

  public ValueHolder(int value, Object value2) {
    this.intValue = 0;
    this.objectValue = value2;
  }

}
