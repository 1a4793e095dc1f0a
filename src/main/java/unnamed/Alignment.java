package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Base of the memory areas: the tags of an area with their index and address, and the area's
 * start and end addresses. The type nibble of an address (bits 28 to 31) comes from
 * getAlignmentBits.
 */
public abstract class Alignment {

	public AdcProject project;
	/** Tags of the area by name. */
	public HashMap tags = new HashMap();
	/** Size (Integer) of each tag. */
	public HashMap indexes = new HashMap();
	/** Address (Long) of each tag. */
	private HashMap addresses = new HashMap();
	/** Start address of the area: the first one set. */
	public long baseAddress;
	private boolean started;
	/** End address of the area. */
	public long size;
	public long extraSize;

	public Alignment(AdcProject project) {
		this.project = project;
	}

	public final void setStartAddress(long address) {
		if (!started) {
			baseAddress = address;
			started = true;
		}
	}

	public final void setEndAddress(long address) {
		size = address;
	}

	/** Adds tags not yet in the area; a null vector adds nothing. */
	public final void addTags(Vector list) {
		if (list == null) {
			return;
		}
		for (Iterator i = list.iterator(); i.hasNext(); ) {
			AdcAbstractTag tag = (AdcAbstractTag) i.next();
			if (!tags.containsKey(tag.getTagName())) {
				tags.put(tag.getTagName(), tag);
			}
		}
	}

	public final void addTagAddresses(HashMap map) {
		addresses.putAll(map);
	}

	/** Adds the size (Integer) of each tag. */
	public final void addTagOperations(HashMap map) {
		indexes.putAll(map);
	}

	public final AdcAbstractTag findTag(String name) {
		return (AdcAbstractTag) tags.get(name);
	}

	/** The address of the object in this area, or null when the area does not hold it. */
	public Long addressOf(Object key) {
		return (Long) addresses.get(key);
	}

	public void dump() {
		TreeMap sorted = new TreeMap();
		for (Iterator i = addresses.keySet().iterator(); i.hasNext(); ) {
			Object key = i.next();
			String name = key instanceof AdcAbstractTag ? ((AdcAbstractTag) key).getTagName() : String.valueOf(key);
			sorted.put(addresses.get(key), name);
		}
		for (Iterator i = sorted.keySet().iterator(); i.hasNext(); ) {
			Long address = (Long) i.next();
			System.out.println(IntWordList.toHex8Long(address.longValue()) + " " + sorted.get(address));
		}
	}

	/** The type nibble of a data type, in bits 28 to 31. */
	public static long getAlignmentBits(int dataType) {
		return (long) flagsFor(dataType) << 28;
	}

	/** The type nibble of a data type: 0 for types with no nibble. */
	public static int flagsFor(int dataType) {
		if (TagUtils.isBitType(dataType)) {
			return 1;
		}
		if (TagUtils.isUint8Type(dataType)) {
			return 2;
		}
		if (TagUtils.isInt16Type(dataType)) {
			return 3;
		}
		if (TagUtils.isUint16Type(dataType)) {
			return 4;
		}
		if (TagUtils.isBcd16Type(dataType)) {
			return 5;
		}
		if (TagUtils.isInt32Type(dataType)) {
			return 6;
		}
		if (TagUtils.isBcd32Type(dataType)) {
			return 7;
		}
		if (TagUtils.isFloat32Type(dataType)) {
			return 8;
		}
		if (TagUtils.isStringType(dataType)) {
			return 9;
		}
		return 0;
	}
}
