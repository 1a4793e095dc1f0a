/*
 * Comparator for tags that compares their system ids with compareTo; objects that are not tags
 * fail the cast.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.util.Comparator;

/**
 * Orders tags by system id.
 *
 */
final class TagSystemIdTextComparator
  implements Comparator
{
  TagSystemIdTextComparator()
  {
  }

  @Override
  public final int compare(Object o1, Object o2)
  {
    AdcTag tag1 = (AdcTag)o1;
    AdcTag tag2 = (AdcTag)o2;

    return tag1.getSystemId().compareTo(tag2.getSystemId());
  }
}
