package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * TagBlock - Mapping for a block of tags defined with a range.
 */
public final class TagBlock implements Comparable {

  /* Instance Variables */
  public IntKey4  range;
  /**
   * Bytes per tag; used as the address step and for the totals.
   */
  public int      size;
  public long     baseAddress;
  public Vector   tags;
  public HashMap  addresses;

  /**
   * Constructor for block of tags defined solely with a range.
   * 
   * @param typeCode
   *          data type code
   * @param keyCode
   *          key code
   * @param start
   *          starting index for the block
   * @param end
   *          ending index for the block
   */
  public TagBlock(int typeCode, int keyCode, int start, int end) {
    size = 0;
    tags = new Vector();
    addresses = new HashMap();
    // Equality and ordering use only this range; size, tags and addresses play no part.
    range = new IntKey4(typeCode, keyCode, start, end);
  }

  /**
   * Constructor for block of tags defined with a per-tag size and a range.
   * 
   * @param typeCode
   *          data type code
   * @param keyCode
   *          key code
   * @param start
   *          starting index for the block
   * @param end
   *          ending index for the block
   * @param vSize
   *          size of each tag
   * @param pTypeID
   *          not used
   */
  public TagBlock(int typeCode, int keyCode, int start, int end, int vSize, int pTypeID) {
    this(typeCode, keyCode, start, end);
    size = vSize;
  }

  /**
   * Assign an address to each tag.
   * 
   * @param base
   *          start address for block
   */
  public final void assignAddresses(long base) {
    // Addresses step by size from base in tag order, e.g. base 100, size 2 and three tags give
    // 100, 102 and 104. Tags added afterwards get no address until this runs again.
    baseAddress = base;
    long count = base;
    AdcTag t;
    for (Iterator i = tags.iterator(); i.hasNext();) {
      t = (AdcTag)i.next();
      addresses.put(t, new Long(count));
      count += size;
    }
  }

  /**
   * Retrieve the total size needed for model addresses.
   * 
   * @returns total size the block holds
   */
  /**
   * The size of each tag of the block, by tag.
   */
  public final HashMap getTagMap() {
    HashMap map = new HashMap();
    for (Iterator i = tags.iterator(); i.hasNext();) {
      map.put(i.next(), new Integer(size));
    }
    return map;
  }

  public final int getTotalSize() {
    // An empty block still counts as one element of size; with tags it is count times size, e.g. 3
    // tags of size 4 need 12.
    if (tags.size() == 0) {
      return size;
    }
    return tags.size() * size;
  }

  /**
   * Retrieve the scalar sizes for a tag block.
   * 
   * @returns HashMap of tag sizes
   */
  public final HashMap getTagSizes() {
    HashMap map = new HashMap();
    // Every tag maps to the same Integer instance.
    Integer intSize = new Integer(size);
    AdcTag t;
    for (Iterator i = tags.iterator(); i.hasNext();) {
      t = (AdcTag)i.next();
      map.put(t, intSize);
    }
    return map;
  }

  @Override
  public final boolean equals(Object obj) {
    // Two blocks with the same range are equal even when their tags differ.
    if ((obj instanceof TagBlock) && range.equals(((TagBlock)obj).range)) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return range.hashCode();
  }

  @Override
  public final int compareTo(Object obj) {
    // Throws ClassCastException for anything that is not a TagBlock.
    TagBlock other = (TagBlock)obj;
    return range.compareTo(other.range);
  }
}
