/*
 * When the value control reports a selection, its value is stored as the task's scan option
 * through the undoable setter. A value that is not an Integer makes the cast throw
 * ClassCastException.
 */
package unnamed;

import com.renlalio.common.model.project.AdcTask;

final class ScanOptionSelectionListener implements CallbackListener
{
	private TaskEditorOptionsPanel owner;
	private AdcTask task;

	ScanOptionSelectionListener(TaskEditorOptionsPanel owner, TaskEditorPanel panel, AdcTask task)
	{
		this.owner = owner;
		this.task = task;
	}

	@Override
	public final void handle(ValueControl mySelection)
	{
		task.setScanOptionUndoable(
									(Integer) mySelection.getValue());
	}
}
