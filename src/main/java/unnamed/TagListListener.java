package unnamed;

import com.renlalio.common.model.tag.AdcTagList;

public interface TagListListener extends Listener
{
	/**
	 * Callback that receives an AdcTagList through this Listener type.
	 */
	public abstract void handleTagList(AdcTagList list);
}
