/*
 * Orders instructions by tag name. It casts both arguments to AdcInstruction and compares the
 * names with case-sensitive String.compareTo.
 */
package com.renlalio.common.model.instruction;

import java.io.Serializable;
import java.util.Comparator;

public class AdcInstTagNameComparator
  implements Serializable, Comparator
{

  public AdcInstTagNameComparator()
  {
  }

  @Override
  public int compare(Object obj1, Object obj2)
  {
    String name1 = ((AdcInstruction)obj1).getTagName();
    String name2 = ((AdcInstruction)obj2).getTagName();

    return name1.compareTo(name2);
  }

}
