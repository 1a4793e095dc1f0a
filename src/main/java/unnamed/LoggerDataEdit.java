/*
 * Undoable edit that swaps a project's logger data between its earlier value and a new one,
 * notifying project listeners on the event thread after each swap.
 */
package unnamed;

import com.renlalio.common.model.logger.AdcPlcLoggerData;
import com.renlalio.common.model.project.AdcProject;

public final class LoggerDataEdit extends ValidatedUndoEdit
{
	private AdcProject project;

	private AdcPlcLoggerData oldData;

	private AdcPlcLoggerData newData;

	public LoggerDataEdit(AdcProject project, AdcPlcLoggerData data, boolean direct)
	{
		super(direct);
		this.project = project;
		this.newData = data;
		// The current data is captured here, so the edit must be built before the new data is set
		// on the project.
		this.oldData = project.getLoggerData();
	}

	@Override
	public final void undo()
	{
		project.setLoggerData(oldData);
		ListenerRegistry.dispatchOnEdt(project, 11, Integer.valueOf(8));
		super.undo();
	}

	@Override
	public final void redo()
	{
		project.setLoggerData(newData);
		ListenerRegistry.dispatchOnEdt(project, 11, Integer.valueOf(8));
		super.redo();
	}

	@Override
	public final String getPresentationName()
	{
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "LOGGER_DATA");
	}
}
