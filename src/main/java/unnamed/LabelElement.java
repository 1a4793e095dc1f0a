package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

/**
 * A labelled branch of a tag tree (search results, histogram and logger trees): it shows its
 * label and groups the nodes below it; it names no tag itself.
 */
final class LabelElement extends TagTreeNode
{
	LabelElement(String label)
	{
		setUserObject(label);
	}

	/**
	 * Creates the branch and inserts it into parent at index.
	 */
	LabelElement(String label, LabelElement parent, int index)
	{
		setUserObject(label);
		parent.insert(this, index);
	}

	@Override
	public final boolean matches(AdcAbstractTag tag)
	{
		return false;
	}
}
