package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.awt.Color;
import java.io.Serializable;

/**
 * Represents a color to use for a given tag.
 */
public final class TagColorEntry implements Serializable 
{
	/** The tag object. */
	AdcAbstractTag tag;
	
	/** The color to use for the given tag. */
	Color color;
	
	/** The index for the given tag. */
	int index;
	
	/**
	 * Default Constructor.
	 */
	public TagColorEntry()
	{
	}

	/**
	 * Constructor.
	 * 
	 * @param tag The tag object.
	 * @param color The color to use for the given tag.
	 */
	public TagColorEntry(AdcAbstractTag tag, Color color) 
	{
		this.tag = tag;
		this.color = color;
	}

	/**
	 * Constructor.
	 * 
	 * @param tag The tag object.
	 */
	public TagColorEntry(AdcAbstractTag tag) 
	{
		// In this form, color stays null and index stays 0.
		this.tag = tag;
	}

	/**
	 * Returns the tag name for the color.
	 * 
	 * @return The tag name for the color.
	 */
	public final String getTagName() 
	{
		// Entries made with the default constructor have no tag, so an empty name is returned
		// instead of throwing.
		if (tag == null) 
		{
			return "";
		} 
		else 
		{
			return tag.getTagName();
		}
	}
}
