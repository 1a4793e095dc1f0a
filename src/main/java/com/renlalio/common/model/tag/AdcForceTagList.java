/*
 * Wraps a Vector of AdcForceTagEntry objects, keeping the Vector that is passed in or set by
 * reference; getConstTags flattens the entries into the constant tags they own.
 */
package com.renlalio.common.model.tag;

import java.util.Vector;

import unnamed.Copyable;

public class AdcForceTagList implements Copyable {

	private Vector tags = null;

	public AdcForceTagList() {
		setTags(new Vector());
	}

	public AdcForceTagList(Vector tags) {
		setTags(tags);
	}

	public Vector getTags() {
		return tags;
	}

	public void setTags(Vector tags) {
		this.tags = tags;
	}

	public int sizeOfTags() {
		return getTags().size();
	}
	
	/**
	 * Yields two items per entry, flag then value, so two entries give [flag0, value0, flag1,
	 * value1]. A null force value is added as a null item, and a non-entry element fails at the
	 * cast.
	 */
	public Vector getConstTags() {
		Vector constTags = new Vector();

		for (AdcForceTagEntry entry : (Vector<AdcForceTagEntry>) tags) {
			constTags.add(entry.getForceFlag());
			constTags.add(entry.getForceValue());
		}

		return constTags;
	}

	public boolean addTags(Vector tags) {
		return getTags().addAll(tags);
	}

	public boolean addTag(AdcForceTagEntry tag) {
		return getTags().add(tag);
	}

	public AdcForceTagEntry getTag(int i) {
		return (AdcForceTagEntry) getTags().get(i);
	}


	public final String toString() {
		StringBuffer result = new StringBuffer();

		result.append(this.getTags());

		return result.toString();
	}

}
