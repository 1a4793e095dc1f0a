/*
 * Undoable edit that adds a task to the project list matching its type. Redo inserts it at a
 * stored position, marks drive flags and applies elements on its rungs, makes it current and
 * dispatches event 12. Undo removes it, clears those flags and elements, makes the first remaining
 * task current and dispatches event 12 or 16. The constructor fixes the position and the task's
 * type before either runs. Only types 0 and 1 get a duplicate name check on redo.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcLocalTag;
import com.renlalio.common.model.tag.AdcTagList;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public final class NewTaskEdit extends UndoableProjectEdit {

	private AdcTask task;

	private int position;

	private int taskType;

	public NewTaskEdit(final AdcTask t, final int pos, final int taskType) {
		task = t;
		AdcTagList tags = task.getLocalTags();
		List list = null;
		if (tags != null) {
			list = tags.getTags();
		}
		Iterator it = null;
		if (list != null) {
			it = list.iterator();
		}
		// Every local tag of the task has its reference count reset to 0; a missing tag list or
		// tag vector skips the loop.
		while (it != null && it.hasNext()) {
			AdcLocalTag lTag = (AdcLocalTag) it.next();
			lTag.setRefCount(0);
		}
		position = pos;
		// When ProjectState.discardChanges() returns false, the stored position moves one later,
		// so position 2 becomes 3.
		if (!ProjectState.discardChanges()){
			position++;
		}
		this.taskType = taskType;
		task.setTaskType(taskType);
	}

	public final void undo() {

		AdcProject prj = ProjectState.getProject();

		// get list
		Vector vec = new Vector();
		List list = null;
		int eventType = 0;
		boolean removed = false;

		switch (taskType) {
		case 0:
			eventType = 12;
			removed = prj.removeTask(task); // remove
			list = prj.getTasks(); // get list
			break;
		case 1:
			eventType = 16;
			removed = prj.removeSubtask(task);
			list = prj.getSubtasks();
			break;
		default:
			break;
		}
		// Types other than 0 and 1 are never removed here, so undoing them always throws
		// CannotUndoException.
		if (!removed) {
			throw new CannotUndoException();
		}

		ProjectState.setCurrentTask(task);

		// clear drive flags from the rungs of the removed task
		RungUtils.clearDriveFlags(task.getProgram().getRungs());

		RungUtils.clearElements(task.getProgram().getRungs());

		// switch current task to the first task in the list, or null
		if (list.size() > 0) {
			ProjectState.setCurrentTask((AdcTask) list.get(0));
		} else { // task list is empty set task to null
			ProjectState.setCurrentTask(null);
		}

		ListenerRegistry.dispatchOnEdt(task, eventType,
				Integer.valueOf(-100));
		super.undo();
	}

	public final void redo() {

		AdcProject prj = ProjectState.getProject();

		// a task or subtask with the same name must not already exist
		boolean doesExist = false;
		switch (taskType) {
		case 0:
			// check if it exist
			doesExist = prj.findTask(task.getTaskName()) != null;
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			break;
		case 1:
			doesExist = prj.findSubtask(task.getTaskName()) != null;
			break;
		default:
		}
		if (doesExist) {
			throw new CannotRedoException();
		}

		RungUtils.markDriveFlags(task.getProgram().getRungs());
		
		// get list
		Vector vec = new Vector();
		switch (taskType) {
		case 0:
			vec = prj.getTasks();
			break;
		case 2:
			vec = prj.getImmedTasks();
			break;
		case 3:
			vec = prj.getInitTasks();
			break;
		case 4:
			vec = prj.getPidTasks();
			break;
		case 1:
			vec = prj.getSubtasks();
			break;
		default:
		}

		vec.ensureCapacity(vec.size() + 1);

		// calc insert index
		int index = 0;
		// An empty list always takes index 0; otherwise a position at or past the end appends, so
		// position 5 in a list of 3 adds the task at index 3.
		if (vec.size() > 0) {
			index = position;
		}

		// add
		try {
			if (index >= vec.size()) {
				vec.add(task);
			} else {
				vec.add(index, task);
			}

			// make current task
			ProjectState.setCurrentTask(task);

			RungUtils.applyElements(task.getProgram().getRungs());
			
			ListenerRegistry.dispatchOnEdt(task, 12,
					Integer.valueOf(3));
			super.redo();
		} catch (Exception e) {
			RungUtils.clearDriveFlags(task.getProgram().getRungs()); // remove flags
			AppLogger.logError(e);
			throw new CannotRedoException();
		}
	}

	public final String getPresentationName() {

		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "NEW_TASK",
				task.getTaskName());
	}

	public final String getRedoPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "NEW_TASK",
				task.getTaskName());
	}

	public final String getUndoPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DELETE_TASK",
				task.getTaskName());
	}
}
