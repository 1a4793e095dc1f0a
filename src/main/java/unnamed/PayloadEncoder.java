/*
 * Builds a fixed pipeline of nine ItemCache stages, all created with the same uid and packed flag,
 * and drives them in list order. encode rounds a start length up to a multiple of 4 and lets each
 * stage assign offsets from the running position. getWords gathers every stage's byte values into
 * big-endian 32-bit ints, but only when packed. resetStages and finish sweep all stages, and a map
 * also finds each stage by integer key.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class PayloadEncoder
{
  /**
   * List order decides offset order in encode and byte order in getWords, and every element is
   * cast to ItemCache.
   */
  public Vector stages = new Vector();

  // lookup of stages by integer key
  public HashMap stagesByKey = new HashMap();

  /**
   * Fixed by the constructor; when false, getWords returns an empty collection.
   */
  private boolean packed;
  /**
   * Length rounded up to a multiple of 4 by the last encode call.
   */
  public long paddedLength;
  /**
   * Span the stages consumed past paddedLength in the last encode; getWordCount rounds it up to
   * words.
   */
  public int encodedLength;

  /**
   * Encoders built with only a uid are unpacked.
   */
  public PayloadEncoder(String uid)
  {
    this(uid, false);
  }

  public PayloadEncoder(String uid, boolean packed)
  {
    this.packed = packed;

    SeriesTagFactory seriesTagList = new SeriesTagFactory(uid, packed);
    BooleanByteCodecFactory tagList1d = new BooleanByteCodecFactory(uid, packed);
    IntegerParameter intParams = new IntegerParameter(uid, packed);
    NodeFactory nodeList = new NodeFactory(uid, packed);
    FloatSlotType floatParams = new FloatSlotType(uid, packed);
    ValueVectorModel sessionList = new ValueVectorModel(uid, packed);
    DoubleFieldSpec doubleParams = new DoubleFieldSpec(uid, packed);
    SdTypeFactory nodeList2 = new SdTypeFactory(uid, packed);
    ArrayDescriptorSet analogTags = new ArrayDescriptorSet(uid, packed);

    // stages are processed in the order they are added here
    stages.add(intParams);
    stages.add(nodeList);
    stages.add(floatParams);
    stages.add(sessionList);
    stages.add(doubleParams);
    stages.add(nodeList2);
    stages.add(analogTags);
    stages.add(seriesTagList);
    stages.add(tagList1d);

    // lookup from integer key to stage
    stagesByKey.put(new Integer(2), seriesTagList);
    // Map keys do not follow list order: in list order the stages carry keys 0, 9, 1, 10, 4, 3,
    // 16, 2, 11.
    stagesByKey.put(new Integer(11), tagList1d);
    stagesByKey.put(new Integer(0), intParams);
    stagesByKey.put(new Integer(9), nodeList);
    stagesByKey.put(new Integer(1), floatParams);
    stagesByKey.put(new Integer(10), sessionList);
    stagesByKey.put(new Integer(4), doubleParams);
    stagesByKey.put(new Integer(3), nodeList2);
    stagesByKey.put(new Integer(16), analogTags);
  }

  public final void resetStages()
  {
    for(Iterator it = stages.iterator(); it.hasNext();)
    {
      ItemCache ic = (ItemCache)it.next();

      // reset the counter
      ic.counter = 1;
    }
  }

  // pads the length to a multiple of 4 and lets each stage assign its offsets from there
  public final long encode(long length)
  {
    // Integer division rounds a non-negative length up to a multiple of 4: length 10 gives (13 /
    // 4) * 4 = 12, and 12 stays 12.
    long paddedLength = ((length + 3) / 4) * 4;
    this.paddedLength = paddedLength;

    long start = paddedLength;

    for(Iterator it = stages.iterator(); it.hasNext();)
    {
      ItemCache i = (ItemCache)it.next();
      // Each stage receives the position where the previous stage ended and returns its own end,
      // so the stages occupy consecutive ranges.
      start = i.assignOffsets(start);
    }

    // Example: a padded length of 12 and a final position of 40 give 28; the int cast truncates
    // spans beyond int range.
    encodedLength = (int)(start - paddedLength);

    return start;
  }

  // number of 32 bit words needed for the encoded bytes
  public final int getWordCount()
  {
    // Rounds up to whole 4-byte words: 28 gives 7, and 29 gives 8.
    return (encodedLength + 3) / 4;
  }

  public final Collection getWords()
    {
    Vector words = new Vector();

    if(packed)
    {
      // pack the byte storage into 32 bit words
      Vector bytes = new Vector();

      for(Iterator it = stages.iterator(); it.hasNext();)
      {
        ItemCache ic = (ItemCache)it.next();
        // packBytes casts each value to Byte, so every stage's values must be Byte objects.
        bytes.addAll(ic.values());
      }

      packBytes(words, bytes);
    }

    return words;
  }

  private static Vector packBytes(Vector words, Vector bytes)
    {
    // pack the byte storage into 32 bit words, big endian
    int ndx = 0;
    int count = bytes.size();

    // Up to four bytes form one word, with the first byte in the high position; a short final
    // group leaves zeros in its low bytes. Example: 0x12, 0x34, 0x56 give 0x12345600.
    while(ndx < count)
    {
      int word = 0;

      if(ndx < count)
        word = ((Byte)bytes.get(ndx++)).intValue() << 24;

      if(ndx < count)
        word |= (((Byte)bytes.get(ndx++)).intValue() << 16) & 0xff0000;

      if(ndx < count)
        word |= (((Byte)bytes.get(ndx++)).intValue() << 8) & 0xff00;

      if(ndx < count)
        word |= ((Byte)bytes.get(ndx++)).intValue() & 0xff;

      words.add(new Integer(word));
    }
    return words;
  }

  public final void finish()
    {
    for(Iterator it = stages.iterator(); it.hasNext();)
    {
      ItemCache ic = (ItemCache)it.next();
      ic.printEntries();
    }
  }
}
