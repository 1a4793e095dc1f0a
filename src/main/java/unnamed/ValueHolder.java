/*
 * Mutable pair of an int status and an Object value, which default to 0 and null when not given.
 */
package unnamed;

public final class ValueHolder {

  /* Instance Variables */
  public int    status       = 0;
  public Object value        = null;

  public ValueHolder() {
  }

  public ValueHolder(int value2) {
    this.status = value2;
  }

  public ValueHolder(int value, Object value2) {
    this.status = value;
    this.value = value2;
  }

}
