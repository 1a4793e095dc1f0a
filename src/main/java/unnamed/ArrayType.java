/*
 * Three array shapes: unknown, one-dimensional and two-dimensional.
 */
package unnamed;

public enum ArrayType {
  TYPE_UNKNOWN, TYPE_1D, TYPE_2D;
}
