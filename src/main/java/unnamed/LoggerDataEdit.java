package unnamed;

import com.renlalio.common.model.logger.AdcPlcLoggerData;
import com.renlalio.common.model.project.AdcProject;

public final class LoggerDataEdit extends ValidatedUndoEdit
{
	private AdcProject m;

	private AdcPlcLoggerData oldData;

	private AdcPlcLoggerData newData;

	public LoggerDataEdit(AdcProject m, AdcPlcLoggerData data, boolean direct)
	{
		super(direct);
		this.m = m;
		this.newData = data;
		// The previous data is captured here, so create the edit before the project's logger data
		// is replaced.
		this.oldData = m.getLoggerData();
	}

	@Override
	public final void undo()
	{
		m.setLoggerData(oldData);
		// Undo and redo send the same notification.
		ListenerRegistry.dispatchOnEdt(m, 11, Integer.valueOf(8));
		super.undo();
	}

	@Override
	public final void redo()
	{
		m.setLoggerData(newData);
		ListenerRegistry.dispatchOnEdt(m, 11, Integer.valueOf(8));
		super.redo();
	}

	@Override
	public final String getPresentationName()
	{
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "LOGGER_DATA");
	}
}
