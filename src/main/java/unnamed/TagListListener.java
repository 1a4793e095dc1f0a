/*
 * Declares a listener callback that receives a tag list through handleTagList.
 */
package unnamed;

import java.util.EventListener;

import com.renlalio.common.model.tag.AdcTagList;

public interface TagListListener extends EventListener
{
	public abstract void handleTagList(AdcTagList list);
}
