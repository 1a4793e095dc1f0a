/*
 * Listens for any property change and copies the task's current scan option into the panel's
 * toolbar button as an Integer. The event's own content is ignored.
 */
package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ScanOptionPropertyListener implements PropertyChangeListener
{
	private TaskEditorOptionsPanel owner;
	private TaskEditorPanel panel;
	private AdcTask task;

	ScanOptionPropertyListener(TaskEditorOptionsPanel owner, TaskEditorPanel panel, AdcTask task)
	{
		this.owner = owner;
		this.panel = panel;
		this.task = task;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent evt)
	{
		panel.toolbarButton.setValue(
					Integer.valueOf(task.getScanOption()));
	}
}
