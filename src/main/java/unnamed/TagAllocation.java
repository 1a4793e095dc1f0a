package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * The TagAllocation class implements a wrapper of information needed during the
 * process of assigning tags to interface addresses on a PLC. This is
 * implemented as a TreeSet-based collection of tags and their assigned address
 * and size.
 */
public final class TagAllocation implements Comparable {
	/**
	 * The list of entries that after some initialization contain all of the
	 * tags and their assigned positions.
	 */
	public TreeSet entries;

	/**
	 * The options field holds the flags that indicate what kind of section
	 * we're looking at.
	 */
	private int options;

	/**
	 * The starting address of the assigned block for allocation.
	 */
	public long baseOffset;

	/**
	 * The allocation order indicates the position the allocation holds in the
	 * list. Allocations are compared and considered equal by this order.
	 */
	public int order;

	/**
	 * Maintains a running index of the tag positions; after construction it
	 * is the last tag's index plus one for each reserved block.
	 */
	public int index = 0;

	/**
	 * Contains the number of bytes used by the tags and the reserved blocks.
	 */
	public int totalSize = 0;

	/**
	 * Creates a new TagAllocation object for holding the information for a
	 * particular section of the allocation.
	 * 
	 * @param order
	 *            - the allocation order
	 * @param opts
	 *            - the flags indicating the section
	 * @param items
	 *            - the set of items to include
	 * @param starting
	 *            - the starting address
	 * @param others
	 *            - sizes of other reserved blocks needed in the total size
	 */
	public TagAllocation(final int order, final int opts,
			final List items, final long starting,
			final List others) {
		super();
		this.entries = new TreeSet();
		// store the fields into their appropriate fields
		this.order = order;
		this.options = opts;
		this.baseOffset = starting;
		// a section can be empty if there are literally no tags in the
		// interface
		// We should only populate data if we have tags to pull from
		if (items != null && items.size() > 0) {
			// Arrays and non-system strings get offset 1, which means no padding is added for
			// skipped indices.
			final boolean isArray = TagUtils.isArrayType(this.options);
			// when set, no padding is added ahead of a tag for skipped
			// indices
			final int offset = (isArray
					|| (TagUtils.isStringType(this.options) && !TagUtils
							.isSystemType(this.options)) ? 1 : 0);
			// the first index a tag can take once we move past the previous
			// tag
			int nextIndex = 1;
			// running address at which the next tag is placed
			long address = starting;
			// now we should iterate over each of the tags and assign them one
			// by one
			for (final Iterator it = items.iterator(); it.hasNext();) {
				final AdcTag tag = (AdcTag) it.next();
				// determine the size of the tag (in bytes)
				final int tagsize = tag.getElementSize();
				// determine the position of this tag within the dataspace
				final long id = AddressCodec.encodeAddress(tag
						.getSystemId());
				// Indices start at 1, since nextIndex begins there. Items must come in ascending
				// index order.
				this.index = AddressCodec.getOffset(id);
				// make sure that the index is not below the next free one
				if (this.index < nextIndex) {
					AppLogger.logError(new CompilerException(
							"INVAL_TAG_SYS_ID", tag.getTagName(), tag.getSystemId()));
					continue;
				}
				// we need to add in enough padding so that the tag lines up
				// with where it's supposed to be
				address += (offset == 1) ? 0 : (long) ((this.index - nextIndex)
						* tagsize);
				// assign the tag to the current spot
				TagEntry entry = null;
				if (isArray) {
					entry = new TagEntry(tag, id, address, tagsize,
							tag.getRows(), tag.getCols());
				} else {
					entry = new TagEntry(tag, id, address, tagsize);
				}
				// The TreeSet drops an entry that compares equal, under TagEntry ordering, to one
				// already present.
				this.entries.add(entry);
				nextIndex = this.index + 1;
				// and increment the offset to go to the next tag's starting
				// offset
				address += tag.getDataSize();
			}
			// determine how much space is used up across all of the tags
			this.totalSize = (int) (address - starting);
			// now add in the reserved space used up by any blocks that are
			// reserved for other interfaces
			for (final Iterator it = others.iterator(); it.hasNext();) {
				// update the overall size to include the dedicated block
				final int sub = ((Integer) it.next()).intValue();
				// Each reserved block adds its byte size and counts as one index. When items is
				// empty, others is ignored and totalSize stays 0.
				this.totalSize += sub;
				this.index++;
			}
		}
	}

	/**
	 * Produces a map of the tags to the addresses at which they are placed
	 * in the interface.
	 * 
	 * @return HashMap with populated tag association values.
	 */
	public HashMap getAddressMap() {
		final HashMap output = new HashMap();
		for (final Iterator it = this.entries.iterator(); it.hasNext();) {
			// get the tag object's entry from the iterator
			final TagEntry entry = (TagEntry) it.next();
			// the value we want to report is the offset, trimmed down to
			// its lower 32 bits
			final long offset = (int) entry.endValue & 0xFFFFFFFFL;
			output.put(entry.tag, new Long(offset));
		}
		return output;
	}

	/**
	 * Obtains a hashmap associating the tags with the size needed to allocate
	 * them in the interface.
	 * 
	 * @return Hashmap containing the necessary references.
	 */
	public HashMap getLengthMap() {
		final HashMap sizemap = new HashMap();
		for (final Iterator it = this.entries.iterator(); it.hasNext();) {
			// get the entry that is next so we can process it
			final TagEntry entry = (TagEntry) it.next();
			sizemap.put(entry.tag, new Integer(entry.getSize()));
		}
		return sizemap;
	}

	@Override
	public int compareTo(final Object other) {
		// Subtraction is correct only while the difference of two orders fits in an int.
		return this.order - ((TagAllocation) other).order;
	}

	@Override
	public boolean equals(final Object other) {
		// Equal exactly when orders match, consistent with compareTo.
		if (other instanceof TagAllocation) {
			if (this.order == ((TagAllocation) other).order)
				return true;
			else
				return false;
		} else {
			return false;
		}
	}
}
