/*
 * Wraps one string as a value store and builds lists of these holders from tag data. The get and
 * set methods ignore the index, and a set always stores the value's string form. createTags makes
 * holders for generated system ids numbered from base upward. fromAdcTags walks tags in order and
 * fills any gap in their numbering with generated holders, so each position matches a number.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagSystemId;

import java.util.Iterator;
import java.util.Vector;

public final class TagNameHolder implements ValueStore
{
  private static String[] tagNameKeys = null;

  private String value = "";

  static
  {
    tagNameKeys = new String[1];

    String id = ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SYS_ID");
    tagNameKeys[0] = id;
  }

  // inherit the doc
  public final Object getValue2(int index)
  {
    return (value);
  }

  // inherit the doc
  public final boolean isSet(int index)
  {
    return (false);
  }

  // inherit the doc
  public final void setValue2(Object value, int index)
  {
    // A null value is stored as the text "null".
    this.value = String.valueOf(value);
  }

  public static String[] getTagNameKeys()
  {
    return (tagNameKeys);
  }

  public static Vector createTags(int count, int type, int base)
  {
    Vector list = new Vector();

    for (int loop = 0; loop < count; ++loop)
    {
      TagNameHolder holder = new TagNameHolder();
      AdcTagSystemId id = new AdcTagSystemId(type, base + loop);
      holder.value = id.getSysId();
      list.add(holder);
    }

    return (list);
  }

  public static Vector fromAdcTags(Vector source)
  {
    Vector list = new Vector();
    AdcTag tag;
    int dataCount = 1;
    int count;

    if (null != source)
    {
      for (Iterator iterator = source.iterator(); iterator.hasNext();)
      {
        tag = (AdcTag) iterator.next();
        count = tag.getTagSystemId().getNumber();

        // Assumes tags arrive in ascending number order; for example numbers 1, 2 and 5 add
        // generated holders for 3 and 4 before tag 5. A number at or below the expected one adds
        // no filler.
        if (count > dataCount)
        {
          // we are missing some, so fill the gap with generated
          // system ids of the same data type.
          Vector additions = createTags(count - dataCount, tag
              .getDataType(), dataCount);

          list.addAll(additions);
        }

        TagNameHolder holder = new TagNameHolder();
        holder.value = tag.getSystemId();

        list.add(holder);
        // dataCount starts at 1, so a first tag numbered 3 is preceded by generated holders for 1
        // and 2.
        dataCount = count + 1; // expect next one in sequence
      }
    }

    return (list);
  }

  // override the doc
  public final String toString()
  {
    return (value);
  }
}
