/*
 * Runnable that passes one tag change to the owner pane's first view, when there is one, and logs
 * any exception so that it does not escape run.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

/*package*/ final class DataViewTabTagChangeTask implements Runnable
{
	private AdcAbstractTag tag = null;
	private DataViewTabbedPane owner = null;

	public DataViewTabTagChangeTask(DataViewTabbedPane owner, AdcAbstractTag tag)
	{
		this.owner = owner;
		this.tag = tag;
	}
	
	@Override
	public final void run()
	{
		try
		{
			if (owner.getViewAt(0) != null) owner.getViewAt(0).onTagChanged(tag);
		}
		catch (Exception ex)
		{
			AppLogger.logError(ex);
		}
	}
}
