/*
 * Thread that leaves debug mode. It resets ScanController first. When a project is loaded, it then
 * empties both shared step positions, sets every task's program counter to -1 and dispatches event
 * 28 with value 1 for the owner through ListenerRegistry.dispatchOnEdt. With no project, only the
 * reset runs.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;

import java.util.Iterator;

final class DebugModeStopper extends Thread {

	private ScanController other;
	private ScanController owner;

	public DebugModeStopper(ScanController owner, ScanController other) {
		super("Stop DebugModeListener");
		this.owner = owner;
		this.other = other;
	}

	@Override
	public final void run() {
		ProjectState.getCommLink();
		ScanController.reset();
		AdcProject project;
		if ((project = ProjectState.getProject()) != null) {
			ScanController.stepPositions[0] = null;
			ScanController.stepPositions[1] = null;
			Iterator iterator = project.getTasks().iterator();
			while (iterator.hasNext()) {
				AdcTask task;
				(task = (AdcTask) iterator.next()).setProgramCounter(-1);
			}
			ListenerRegistry.dispatchOnEdt(this.owner, 28, Integer.valueOf(1));
		}
	}
}
