/*
 * Handles mouse clicks on the task editor's ladder grid. When the enabled flag is set, a click
 * toggles a breakpoint on the clicked rung by updating the model's map, the task's breakpoint map
 * and the linked controller. Otherwise the click selects every sub-rung of that row.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.project.AdcTask;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Vector;

final class BreakpointMouseListener extends MouseAdapter {

	/**
	 * Switches between breakpoint mode and selection mode; it starts in selection mode.
	 */
	boolean enabled = false;
	private TaskEditorPanel owner;

	BreakpointMouseListener(final TaskEditorPanel panel) {
		owner = panel;
	}

	/**
	 * - Toggle the breakpoint for the clicked rung, or select the rung.
	 * @param e MouseEvent
	 * @see
	 * java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
	 */
	public final void mouseClicked(MouseEvent e) {
		GridComponent ladder = owner.view.grid;
		int clickIndex = ladder.rowAt(e.getY());
		if (enabled) {
			AdcProjectLink link = PlcManager.getLink();
			RungTableModel taskModel = (RungTableModel) owner.view.grid.getModel();
			AdcTask alink = (AdcTask) taskModel.selected;
			LadderRung rung = (LadderRung) taskModel.getValueAt(clickIndex);
			if (link == null || alink == null || rung == null) {
				return;
			}
			// A breakpoint is only allowed on rungs whose last entry is a real instruction other
			// than the null instruction.
			Object obj = rung.getInstruction(rung.getLastIndex());
			if (!(obj instanceof AdcInstruction) || (obj instanceof AdcInst_NULL)) {
				return;
			}
			// The key is rung and sub-rung joined by a dot, e.g. rung 12, sub-rung 0 gives "12.0";
			// the same key indexes both the model map and the task's breakpoints.
			StringBuffer sb = new StringBuffer();
			sb.append(rung.getRungNumber());
			sb.append(".");
			sb.append(rung.getSubRungNumber());
			ScanController controller = new ScanController();
			AbstractMap mapping = taskModel.sortedEntries;
			TaskKey node;

			// remove an existing breakpoint
			if ((node = (TaskKey) mapping.get(sb.toString())) != null) {
				mapping.remove(sb.toString());
				alink.getBreakPoints().remove(sb.toString());
				TaskKey[] leftBoundary = new TaskKey[] { node };
				// Sends the removal of this single location to the linked controller.
				ScanController.dispatch(link, new RungLocations(3, leftBoundary));
				owner.view.grid.postRepaintEvent();
				return;
			}
			AdcProject project = ProjectState.getProject();
			Vector allTasks = project.getTasks();
			// Counts breakpoints across all project tasks, so the limit of 8 applies to the whole
			// project, not to each task.
			int size = 0;
			Iterator it = allTasks.iterator();
			while (it.hasNext()) {
				AdcTask gettask = (AdcTask) it.next();
				size = size + gettask.getBreakPoints().size();
			}
			if (size >= 8) {
				MessageDialog.showMessage(WindowUtils.getMainFrame(), "You cannot have more the 8 breakpoints",
						"Too many breakpoints");
				return;
			}
			node = new TaskKey(alink.getTaskName(), rung.getRungNumber(), rung.getSubRungNumber());
			mapping.put(sb.toString(), node);
			alink.getBreakPoints().put(sb.toString(), node);
			TaskKey[] leftBoundary = new TaskKey[] { node };
			ScanController.dispatch(link, new RungLocations(1, leftBoundary));
			owner.view.grid.postRepaintEvent();
		} else {
			int[] activeRectangles;
			// A click on the only selected index leaves the selection unchanged.
			if ((activeRectangles = ladder.getSelectedColumnIndexes()).length == 1 && activeRectangles[0] == clickIndex) {
				return;
			}
			// Selects a contiguous range that starts at the first sub-rung number and spans as
			// many entries as there are sub-rungs.
			Vector expAdmin = owner.view.getProgram().getSubRungNumbers(clickIndex);
			if (expAdmin.size() > 0) {
				ladder.selectRange(((Integer) expAdmin.firstElement()).intValue(), expAdmin.size());
			}
		}
	}
}
