/*
 * Runnable that starts the forced-tag task on the current PLC link, with itself as callback. Each
 * update it then receives is wrapped in a ForceTagUpdateTask and posted to the Swing event thread
 * with invokeLater. A failure while starting the task is logged, not rethrown.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcForceTagList;
import com.renlalio.common.model.tag.AdcTagList;

import java.util.Vector;

import javax.swing.SwingUtilities;

// Starts the forced tag task and passes its updates onto the UI thread
final class ForceTagLoader implements TagListCallback, Runnable, TagListListener
{
	private AdcForceTagList tags;

	public ForceTagLoader(DataViewEditPanel dataViewEditPanel, AdcForceTagList tags)
	{
		this.tags = tags;
	}

	public ForceTagLoader(DataViewPanel dataViewPanel, AdcForceTagList tags)
	{
		this.tags = tags;
	}

	public final void run()
	{
		try
		{
			// Start forced tag monitor
			ProjectTagLinks.startForceTagTask(PlcManager.getLink(), tags, this);
		}
		catch (Exception e)
		{
			AppLogger.logError(e);
		}
	}

	/**
	 * Left empty: whole tag lists passed here are dropped, and only update calls reach the UI.
	 */
	public final void handleTagList(AdcTagList list)
	{
	}

	public final void update(int modbusMode, Vector tagList)
	{
		SwingUtilities.invokeLater(new ForceTagUpdateTask(this, modbusMode, tagList));
	}
}
