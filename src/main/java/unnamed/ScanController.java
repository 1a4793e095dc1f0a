/*
 * Drives PLC debug scanning from the editor. The first construction starts a start or stop thread
 * from the PLC state and registers one shared state listener; later constructions do neither.
 * Commands build a RungLocations with a command code, some copy the enable flag, and each runs a
 * DebugScanCommandTask on a new thread. Status messages set task program counters and the current
 * task. stepPositions carries the last reported position into singleStep.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.project.AdcTask;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JScrollPane;

/**
 * Runs debug commands against the PLC link. Each command starts its own thread with a
 * DebugScanCommandTask whose RungLocations carries a command code, so the caller never blocks.
 */
public final class ScanController implements ProjectEventListener {
	
	/**
	 * Static, so it is non-null once any instance exists, and later constructors then skip thread
	 * start and listener registration.
	 */
	private static ScanControllerStateListener handler = null;
	/**
	 * Two slots, but only slot 0 is read or written here; onEvent replaces the whole array with
	 * the message's, so its length then follows that message.
	 */
	static TaskKey[] stepPositions = new TaskKey[2];
	/**
	 * Shared by every instance and the static commands; sent as 1 or 0 through enabledFlag.
	 */
	private static boolean enabled = false;
	
	
	public ScanController() {
		if (handler == null) {
			startThread(PlcManager.getStateOrIdle());
			handler = new ScanControllerStateListener(this);
			PlcManager.addPropertyChangeListener(handler);
		}
	}
	
	void startThread(int debugStatus) {
		// Status 2 starts a debug start thread; any other value starts a stop thread.
		if (debugStatus == 2) {
			Thread startThread = new DebugStartThread(this, this);
			startThread.start();
		} else {
			Thread stopThread = new DebugModeStopper(this, this);
			stopThread.start();
		}
	}
	
	final public void onEvent(ScanStatusMessage msg) {
		// The assignment to stepPositions runs whenever scanMode is 0 and the message's array is
		// non-empty, even when slot 0 is null and the body is skipped.
		if (msg.scanMode == 0 && 
				msg.rungLocKeys != null 
					&& msg.rungLocKeys.length > 0 
						&& (stepPositions = msg.rungLocKeys)[0] != null) {
			// Every counter is reset to -1 first, so only the reported task can end with a counter
			// of 0 or more, which pauseAtTask and singleStep look for.
			AdcProject project = ProjectState.getProject();
			Vector<AdcTask> taskRows = project.getTasks();
			for (AdcTask task : taskRows) {
				task.setProgramCounter(-1);
			}
			AdcTask task = project.findTask(stepPositions[0].taskName);
			// If no task has the reported name, all counters stay at -1 and neither the current
			// task nor listeners are touched.
			if (task != null) {
				ProjectState.setCurrentTask(task);
				task.setProgramCounter(task.getProgram().findRungIndex(stepPositions[0].rungNumber, stepPositions[0].subRungNumber));
				// Uses the same code and value that pauseAtTask dispatches, so listeners react to
				// both alike.
				ListenerRegistry.dispatchOnEdt(this, 28, Integer.valueOf(1));
			}
		}
	}
	
	public static int executeLink(AdcProjectLink link, AdcProject prjAssist, int taskWindowStates, ScanController scanController) {
		// Returns 1 for a null link or project, or when validation with argument 2 yields a
		// nonzero result code; otherwise the registry's result for the candidate is returned.
		if (link == null || prjAssist == null) return 1;
		CompilationResult result = ProjectManager.validateProject(prjAssist, 2);
		CompilationResult resultStatus = result;
		if (result.resultCode != 0) {
			return 1;
		}
		return ProjectTaskRegistry.getInstance(MessageQueueThread.getInstance()).registerCandidate(link, resultStatus, scanController);				
	}		
	
	public static void reset() {
		// Clears the same registry instance that executeLink and dispatch use.
		ProjectTaskRegistry.getInstance(MessageQueueThread.getInstance()).clearAll();
	}
	
	public static int dispatch(AdcProjectLink link, RungLocations status) {
		// Returns 1 for a null link or status without reaching the registry.
		if (link == null || status == null) {
			return 1;
		}
		return ProjectTaskRegistry.getInstance(MessageQueueThread.getInstance()).dispatchRequest(link, status);
	}	
	

	final public void singleScan() {
		AdcProjectLink link = PlcManager.getLink();
		// Command code 9; the enable flag is read at call time, so a later setEnabled does not
		// alter a command already built.
		RungLocations locations = new RungLocations(9);
		locations.enableFlag = enabledFlag();
		new Thread(
				new DebugScanCommandTask(link, locations), "SingleScan").start();
	}

	final public void runToBreakpoint() {
		AdcProjectLink link = PlcManager.getLink();
		// Same pattern as singleScan with command code 7.
		RungLocations locations = new RungLocations(7);
		locations.enableFlag = enabledFlag();
		new Thread(
				new DebugScanCommandTask(link, locations), "RunToBreakpoint").start();
	}

	public static void stopScan() {
		// Unlike the instance commands, stopScan and readProgramCounter do not set enableFlag.
		new Thread(
				new DebugScanCommandTask(PlcManager.getLink(), new RungLocations(13)), "StopScan").start();
	}
	
	public static void readProgramCounter() {
		new Thread(new DebugScanCommandTask(PlcManager.getLink(), new RungLocations(17)), "GetProgCounter").start();
	}

	final public void pauseAtTask() {
		AdcProject project = ProjectState.getProject();
		Vector<AdcTask>  taskRows = project.getTasks();
		AdcTask pausedTask = null;

		// Takes the first task in project order with a counter of 0 or more; if none has one,
		// nothing changes.
		for (AdcTask task : taskRows) {
			if (task.getProgramCounter() > -1) {
				pausedTask = task;
				break;
			}
		}
		
		if (pausedTask != null) {
			ProjectState.setCurrentTask(pausedTask);
			ListenerRegistry.dispatchOnEdt(this, 28, Integer.valueOf(1));
		}	
	}
	
	public static void showBreakpoints() {
		// GotoRungListener holds the dialog, table and buttons, and handles both buttons' actions.
		GotoRungListener h = new GotoRungListener();
		h.dialog = new BaseDialog(WindowUtils.getMainFrame(), "Debug Breakpoints", true);	
		h.dialog.getContentPane().add(new FormRowPanel(2), BorderLayout.CENTER);

		h.gotoButton = new JButton("Show Breakpoint");
		h.gotoButton.addActionListener(h);

		h.dialog.showWithButtons(h.gotoButton);
		h.cancelButton = new JButton("Close");
		h.cancelButton.addActionListener(h);

		h.dialog.showWithButtons(h.cancelButton);
		h.dialog.bindEscapeToClose(h.cancelButton);

		// The task list is copied into a new Vector before building rows, so the loop iterates the
		// copy.
		Vector<AdcTask> taskRows = new Vector<AdcTask>(ProjectState.getProject().getTasks());
		Vector<BreakpointRow> rows = new Vector<BreakpointRow>();
		for (AdcTask task : taskRows)
			rows.addAll(BreakpointRow.createRows(task));
		
		RowTableModel tableModel = new RowTableModel(rows, ArrayUtil.toVector(BreakpointRow.columnNames));
		h.table = new DataTable();
		h.table.setModel(tableModel);
		h.table.setRowSelectionAllowed(true);
		((TrackingColumnModel)h.table.getColumnModel()).setVisibleRange(0, 1);
		JScrollPane scroller = new JScrollPane(h.table, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		h.dialog.add(scroller, BorderLayout.CENTER);
		h.dialog.setSize(400, 400);
	    h.dialog.setVisible(true);	
	}
	
	
	final public void runAndClear() {
		// Command code 5 goes out on an unnamed thread; breakpoints are cleared and listeners
		// notified without waiting for it.
		new Thread(
				new DebugScanCommandTask(PlcManager.getLink(), new RungLocations(5))).start();
		clearAllBreakpoints();
		ListenerRegistry.dispatchOnEdt(null, 50, Integer.valueOf(1));
	}
	
	static void clearAllBreakpoints() {
		// Both the open task editors and the project tasks are emptied, so neither keeps
		// breakpoints the other has dropped.
		MainFrame main = MainFrame.getInstance();
		for (TaskEditorPanel editor : main.workspace.getEditors())
			editor.getBreakPoints().clear();

		AdcProject project = ProjectState.getProject();
		Vector<AdcTask> tasks = project.getTasks();
		for (AdcTask task : tasks)
			task.getBreakPoints().clear();
	}
	
	final public void singleStep() {
		// Slot 0 is filled from each task with a counter of 0 or more, so the last such task in
		// project order wins. If none qualifies, slot 0 keeps its previous value, possibly null.
		// For a task at counter 3, the rung at index 3 supplies the rung and sub-rung numbers.
		for (AdcTask task : (Vector<AdcTask>) ProjectState.getProject().getTasks()) {
			int pc = task.getProgramCounter();
			if (pc >= 0) {
				Rung rung = task.getProgram().getRung(pc);
				stepPositions[0] = new TaskKey(task.getTaskName(), 
										rung.getRungNumber(), 
											rung.getSubRungNumber());
			}
		}
		// The shared stepPositions array is passed with command code 11.
		RungLocations locations = new RungLocations(11, stepPositions);
		locations.enableFlag = enabledFlag();
		new Thread(new DebugScanCommandTask(PlcManager.getLink(), locations), "Single Step").start();
	}		
	
	final public void updateEnableOutput() {
		AdcProjectLink link = PlcManager.getLink();
		// Command code 19 sends the current enable flag on its own.
		RungLocations locations = new RungLocations(19);
		locations.enableFlag = enabledFlag();
		new Thread(
				new DebugScanCommandTask(link, locations), "UpdateEnableOutput").start();
	}		
	
	private static int enabledFlag() {
		// Maps the flag to the 1 or 0 stored in RungLocations.enableFlag.
		if (enabled) return 1;
		return 0;
	}

	public static void setEnabled(boolean value) {
		// Affects only commands built after the call.
		enabled = value; 
	}
	
	public static boolean isEnabled() {return enabled; }

}
