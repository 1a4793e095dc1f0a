package com.renlalio.common.model.plc.hsio;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ProjectState;
import unnamed.Copyable;

/**
 * Module level options of a high speed I/O module: the bit-level input and output items (lists
 * of AdcHsIoItem) and the operand that receives the module error. The lists stay null until they
 * are set or filled by a subclass init().
 */
public class AdcHsModuleOption implements Copyable
{
	private ArrayList bitLevelInputOptions;
	private ArrayList bitLevelOutputOptions;
	private AdcDataOperand moduleError;
	/**
	 * One Boolean per bit-level input; true inverts that input.
	 */
	private ArrayList bitLevelInvertInputOptions;

	public AdcHsModuleOption()
	{
	}

	public ArrayList getBitLevelInputOptions()
	{
		return (this.bitLevelInputOptions);
	}

	public ArrayList getBitLevelOutputOptions()
	{
		return (this.bitLevelOutputOptions);
	}

	public AdcDataOperand getModuleError()
	{
		return (this.moduleError);
	}

	public void setBitLevelInputOptions(ArrayList list)
	{
		this.bitLevelInputOptions = list;
	}

	public void setBitLevelOutputOptions(ArrayList list)
	{
		this.bitLevelOutputOptions = list;
	}

	public void setModuleError(AdcDataOperand moduleError)
	{
		this.moduleError = moduleError;
	}

	/**
	 * An index outside the list returns null instead of throwing.
	 */
	public AdcHsIoItem getBitLevelInputOption(int index)
	{
		AdcHsIoItem item = null;
		if(index >= 0 && index < getBitLevelInputOptions().size())
		{
			item = (AdcHsIoItem) getBitLevelInputOptions().get(index);
		}

		return item;
	}

	public AdcHsIoItem getBitLevelOutputOption(int index)
	{
		AdcHsIoItem item = null;
		if(index >= 0 && index < getBitLevelOutputOptions().size())
		{
			item = (AdcHsIoItem) getBitLevelOutputOptions().get(index);
		}

		return item;
	}

	public ArrayList getBitLevelInvertInputOptions()
	{
		return (this.bitLevelInvertInputOptions);
	}

	public void setBitLevelInvertInputOptions(ArrayList list)
	{
		this.bitLevelInvertInputOptions = list;
	}

	/**
	 * One false entry for each bit-level input; none when the input list is not set.
	 */
	public void initBitLevelInvertInputOptions()
	{
		ArrayList list = new ArrayList();
		for(int i = 0; bitLevelInputOptions != null && i < bitLevelInputOptions.size(); i++)
		{
			list.add(Boolean.FALSE);
		}
		setBitLevelInvertInputOptions(list);
	}

	public void init()
	{
		
	}

	/**
	 * Fills a list with one item per function code, in order.
	 */
	protected static ArrayList createItems(int firstFunction, int count)
	{
		ArrayList list = new ArrayList(count);
		for(int i = 0; i < count; i++)
		{
			list.add(i, new AdcHsIoItem(firstFunction + i));
		}
		return list;
	}

	/**
	 * Skips null lists, null items, items with a null or empty ref name, and names the project's
	 * tag lookup does not find.
	 */
	private static List collectTags(ArrayList list)
	{
		ArrayList tagList = new ArrayList();

		if(list != null)
		{
			for(Iterator iter = list.iterator(); iter.hasNext(); )
			{
				AdcHsIoItem item = (AdcHsIoItem) iter.next();
				if(item != null && item.getRefName() != null && !item.getRefName().isEmpty())
				{
					AdcAbstractTag tag = ProjectState.getTagDictionary().findTag(item.getRefName());
					if(tag != null)
					{
						tagList.add(tag);
					}
				}
			}
		}

		return tagList;
	}

	/**
	 * Tags in the order bit-level input, bit-level output, then the module error tag.
	 */
	public List getTags()
	{
		ArrayList tagList = new ArrayList();

		tagList.addAll(collectTags(bitLevelInputOptions));
		tagList.addAll(collectTags(bitLevelOutputOptions));
		if(moduleError != null && moduleError.getTag() != null)
		{
			tagList.add(moduleError.getTag());
		}

		return tagList;
	}
}
