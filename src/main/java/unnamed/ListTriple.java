/*
 * Plain holder for three vectors in public fields, set once by the constructor.
 */
package unnamed;

import java.util.Vector;

/**
 * Tuple to represent 3 lists
 *
 */
public final class ListTriple
{
  public Vector first;

  public Vector second;

  public Vector third;

  protected ListTriple(ProgramDiffer differ, Vector a, Vector b, Vector c)
  {
    first = a;
    second = b;
    third = c;
  }
}
