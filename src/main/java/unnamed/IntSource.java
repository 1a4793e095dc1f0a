/*
 * Single-method interface for anything that supplies an int value on request.
 */
package unnamed;

interface IntSource
{
  public abstract int getValue();
}
