/*
 * Singleton menu action that deletes the task last passed to setTask after a yes/no confirmation.
 * It applies the removal as an undoable edit and posts that edit to the undo manager only when it
 * succeeds.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JOptionPane;

public final class DeleteTaskAction extends TaskTreeClipboardAction {
		
	/**
	 * Created lazily on the first getInstance call; synchronization keeps two threads from
	 * creating separate instances.
	 */
	private static DeleteTaskAction instance = null;
	private AdcTask task = null;
	
	public static synchronized DeleteTaskAction getInstance() {
		if (instance == null) {
			instance = new DeleteTaskAction();
			return instance;
		}
		return instance;
	}
	
	protected DeleteTaskAction(){
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "DELETE_TASK_MI"));
		putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_D));
		// Registers a listener with PlcManager so property changes there can refresh this action.
		PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
	}


	@Override
	public final void perform(ActionEvent e) {
		try {
			if (task != null) {
				int option = JOptionPane.showConfirmDialog(WindowUtils.getMainFrame(),
						ResourceUtil.getText("apps/uilabels/AdcActionMessages", "DELETE_TASK_CONFIRM", task.getTaskName()),
						ResourceUtil.getText("apps/uilabels/AdcActionMessages", "DELETE_TASK"), JOptionPane.YES_NO_OPTION);
				if (option != JOptionPane.YES_OPTION) {
					return;
				}
				AdcProject project = ProjectState.getProject();
				// The index is the task's current position in the project's task list, taken
				// before the deletion.
				TaskUndoableEdit taskEdit = new TaskUndoableEdit(task, project.getTasks().indexOf(task), 0);
				if (!taskEdit.apply()) {
					MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText(
							"apps/uilabels/AdcActionMessages", "ERROR_DELETE_TASK", task.getTaskName()),
							ResourceUtil.getText("apps/uilabels/AdcActionMessages", "ERROR"));
				} else {
					UndoRedoManager.postEdit(taskEdit);
				}
			}
		} catch (Exception ex) {
			// Any exception is logged rather than shown to the user.
			AppLogger.logError(ex);
		}
	}
	
	/**
	 * Usable only while a task is held and the parent class's conditions also hold.
	 */
	@Override
	public final boolean isUsable(){
		boolean usable = false;
		if (holdsTask() && super.isUsable()) {
			usable = true;
		}
		return usable;
	}
	
	/**
	 * - Set the current task, or null to set all task actions to disabled.
	 * @param newTask the task to set
	 */
	public final void setTask(final AdcTask newTask) {
		task = newTask;
	}
}
