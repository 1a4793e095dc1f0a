package com.renlalio.common.model.tag;

import java.util.Vector;

/**
 * A list of tags, such as the local tags of a task or the tags read from an import file. The
 * Vector is kept by reference, as in AdcForceTagList.
 */
public class AdcTagList {

	private Vector tags = null;

	public AdcTagList() {
		setTags(new Vector());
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

	public AdcAbstractTag getTag(int i) {
		return (AdcAbstractTag) getTags().get(i);
	}

	public boolean addTag(AdcAbstractTag tag) {
		return getTags().add(tag);
	}

	/**
	 * With unique set, a tag that is already in the list is not added a second time.
	 */
	public boolean addTag(AdcAbstractTag tag, boolean unique) {
		if (unique && findTag(tag) != -1)
			return false;
		return addTag(tag);
	}

	public boolean addTags(Vector tags) {
		return getTags().addAll(tags);
	}

	/**
	 * Index of the tag object in the list, or -1.
	 */
	public int findTag(AdcAbstractTag tag) {
		return getTags().indexOf(tag);
	}

	/**
	 * First tag with exactly this name, or null.
	 */
	public AdcAbstractTag findTag(String tagName) {
		for (int i = 0; i < sizeOfTags(); i++) {
			AdcAbstractTag tag = getTag(i);
			if (tagName != null && tagName.equals(tag.getTagName()))
				return tag;
		}
		return null;
	}

	/**
	 * First tag with this system id, or null.
	 */
	public AdcAbstractTag findTag(AdcTagSystemId id) {
		String sysId = (id != null) ? id.getSysId() : null;
		for (int i = 0; i < sizeOfTags(); i++) {
			AdcAbstractTag tag = getTag(i);
			if (sysId != null && sysId.equals(tag.getSystemId()))
				return tag;
		}
		return null;
	}

	public boolean removeTag(AdcAbstractTag tag) {
		return getTags().remove(tag);
	}

	public void removeAll() {
		getTags().clear();
	}

	/**
	 * The copy holds copies of the tags, so it shares no tag with this list.
	 */
	public Object clone() {
		AdcTagList copy = new AdcTagList();
		for (int i = 0; i < sizeOfTags(); i++)
			copy.addTag((AdcAbstractTag) getTag(i).clone());
		return copy;
	}
}
