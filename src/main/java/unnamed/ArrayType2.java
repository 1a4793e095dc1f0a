/*
 * Three constants that classify an array type as unknown, 1D or 2D.
 */
package unnamed;

public enum ArrayType2
{
  TYPE_UNKNOWN,
  TYPE_1D,
  TYPE_2D
}
