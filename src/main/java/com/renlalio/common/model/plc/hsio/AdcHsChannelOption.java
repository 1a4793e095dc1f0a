/*
 * Holds three lists of high-speed I/O items (bit-level status, word-level status and numerical
 * feedback) and resolves the tags those items reference. The lists stay null until the setters or
 * a subclass's init() fill them. The indexed getters and setters call size() on them, so the lists
 * must be filled before those methods are used. getTags walks all three lists through collectTags,
 * which looks up each item's reference name in the project's tag dictionary.
 */
package com.renlalio.common.model.plc.hsio;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ProjectState;
import unnamed.Copyable;

public class AdcHsChannelOption implements Copyable
{
	private ArrayList bitLevelStatusOptions;
	private ArrayList wordLevelStatusOptions;
	private ArrayList numericalFeedbackOptions;

	public AdcHsChannelOption()
	{
		
	}

	public ArrayList getBitLevelStatusOptions()
	{
		return (this.bitLevelStatusOptions);
	}

	public ArrayList getWordLevelStatusOptions()
	{
		return (this.wordLevelStatusOptions);
	}

	public ArrayList getNumericalFeedbackOptions()
	{
		return (this.numericalFeedbackOptions);
	}

	public void setBitLevelStatusOptions(ArrayList list)
	{
		this.bitLevelStatusOptions = list;
	}

	public void setWordLevelStatusOptions(ArrayList list)
	{
		this.wordLevelStatusOptions = list;
	}

	public void setNumericalFeedbackOptions(ArrayList list)
	{
		this.numericalFeedbackOptions = list;
	}

	/**
	 * Returns null instead of throwing when the index falls outside the list, e.g. index 4 on a
	 * four-item list.
	 */
	public AdcHsIoItem getBitLevelStatusOption(int index)
	{
		AdcHsIoItem item = null;
		if(index >= 0 && index < getBitLevelStatusOptions().size())
		{
			item = (AdcHsIoItem) getBitLevelStatusOptions().get(index);
		}

		return item;
	}

	public AdcHsIoItem getWordLevelStatusOption(int index)
	{
		AdcHsIoItem item = null;
		if(index >= 0 && index < getWordLevelStatusOptions().size())
		{
			item = (AdcHsIoItem) getWordLevelStatusOptions().get(index);
		}

		return item;
	}

	public AdcHsIoItem getNumericalFeedbackOption(int index)
	{
		AdcHsIoItem item = null;
		if(index >= 0 && index < getNumericalFeedbackOptions().size())
		{
			item = (AdcHsIoItem) getNumericalFeedbackOptions().get(index);
		}

		return item;
	}

	/**
	 * Only replaces an existing entry. An out-of-range index is ignored and the list does not
	 * grow, yet the given item is still returned, so the return value does not show whether it was
	 * stored.
	 */
	public AdcHsIoItem setBitLevelStatusOption(int index, AdcHsIoItem item)
	{
		if(index >= 0 && index < getBitLevelStatusOptions().size())
		{			
			getBitLevelStatusOptions().set(index, item);
		}

		return item;
	}

	public AdcHsIoItem setWordLevelStatusOption(int index, AdcHsIoItem item)
	{
		if(index >= 0 && index < getWordLevelStatusOptions().size())
		{			
			getWordLevelStatusOptions().set(index, item);
		}

		return item;
	}

	public AdcHsIoItem setNumericalFeedbackOption(int index, AdcHsIoItem item)
	{
		if(index >= 0 && index < getNumericalFeedbackOptions().size())
		{			
			getNumericalFeedbackOptions().set(index, item);
		}

		return item;
	}

	/**
	 * Does nothing here; subclasses override it to build the three lists.
	 */
	public void init()
	{
		
	}

	/**
	 * Skips null items, items whose reference name is null or empty, and names the tag dictionary
	 * does not find. A null list yields an empty list.
	 */
	private static List collectTags(ArrayList list)
	{
		ArrayList tagList = new ArrayList();

		if(list != null)
		{
			for(Iterator iter = list.iterator(); iter.hasNext(); )
			{
				AdcHsIoItem item = (AdcHsIoItem) iter.next();
				if(item != null) {
					if(item.getRefName() != null && !item.getRefName().isEmpty()) {
						AdcAbstractTag tag = ProjectState.getTagDictionary().findTag(item.getRefName());
						if(tag != null) {
							tagList.add(tag);
						}
					}
				}
			}
		}

		return tagList;
	}

	/**
	 * Tags come in list order: bit-level, then word-level, then numerical feedback. A tag
	 * referenced by several items appears once per item.
	 */
	public List getTags()
	{
		ArrayList tagList = new ArrayList();

		tagList.addAll(collectTags(bitLevelStatusOptions));
		tagList.addAll(collectTags(wordLevelStatusOptions));
		tagList.addAll(collectTags(numericalFeedbackOptions));

		return tagList;
	}

	@Override
	public final String toString()
	{
		StringBuffer str = new StringBuffer();
		str.append("bitLevelStatusOptions=");
		str.append(bitLevelStatusOptions);
		str.append(", ");
		str.append("wordLevelStatusOptions=");
		str.append(wordLevelStatusOptions);
		str.append(", ");
		str.append("numericalFeedbackOptions=");
		str.append(numericalFeedbackOptions);		
		return str.toString();
	}
}
