package unnamed;

/**
 * Name value pairs.
 *
 */
public final class NameValuePair {
  /**
   * the name
   */
  public String name;
  /**
   * the value
   */
  public Object value;

  /**
   * Constructs a name value object.
   * @param n the name
   * @param v the value
   */
  public NameValuePair(String n, Object v) {
    super();
    // A null name is stored as empty, so equals and toString never see null.
    name  = (n != null ? n : "");
    value = v;
  }

  /**
   * Tests for equality of two name value objects.
   */
  public final boolean equals(Object o) {
    boolean rc = false;
    if (o instanceof NameValuePair) {
      NameValuePair nv = (NameValuePair)o;
      // Equality compares names only; the value is ignored.
      rc = name.equals(nv.name);
    }
    return rc;
  }

  /**
   * Returns a hash code based on the name, consistent with equals.
   */
  public final int hashCode() {
    return name.hashCode();
  }

  /**
   * Returns the name represented as a string.
   */
  public final String toString() {
    return name;
  }
}
