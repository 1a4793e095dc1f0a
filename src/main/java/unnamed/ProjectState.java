/*
 * Keeps, per session key, the open project and the editor state built from it: the current task
 * and its index, user accounts, access log, communication link, a change flag, and cached lists of
 * counters, timers and loops. Nearly every public static method gets the main frame's state
 * through getSession, which creates it on first use, and then reads or updates only that state.
 * Only loadProject swaps the project. It drops all three caches so they are rebuilt from the new
 * project on next access, picks or resets the current task, and hands the project's tags, link and
 * PLC config to other managers. Counters and timers are grouped by the tag name of their
 * current-value operand, and the add/remove methods keep those groups in step with edits.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_CNT;
import com.renlalio.common.model.instruction.AdcInst_FOR;
import com.renlalio.common.model.instruction.AdcInst_SGCNT;
import com.renlalio.common.model.instruction.AdcInst_TMR;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.project.AdcStage;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.security.AdcAccessLogRec;
import com.renlalio.common.model.security.AdcAllowedModes;
import com.renlalio.common.model.security.AdcUserAccount;
import com.renlalio.common.model.security.AdcUserAccountList;
import com.renlalio.common.model.tag.AdcTagList;
import com.renlalio.common.model.tag.AdcTagSystemId;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingUtilities;

public final class ProjectState {
	// one state per session key (the main frame)
	private static HashMap sessions = new HashMap();
	
	private AdcProject project = null;
	private AdcTask currentTask = null;
	/**
	 * -1 when there is no current task or the task is in none of the four task lists. Otherwise it
	 * is the position in the first list that holds the task, so the index alone does not say which
	 * list that is.
	 */
	private int taskIndex = -1;
	private AdcUserAccountList userAccounts;
	private AdcAccessLogRec accessLog;
	/**
	 * A null value for counters, timers or loops means the cache is not built yet; the private
	 * getters and getLoops build it on demand, and loadProject sets it back to null.
	 */
	private ArrayList counters = null;
	private ArrayList timers = null;
	private Map loops = null;
	private AdcProjectLink commLink;
	/**
	 * Set by setChanged and reported by discardChanges. It is separate from the project's dirty
	 * flag, which is the only thing hasChanges reads.
	 */
	private boolean changed;

	private ProjectState() {
	}

	// ensures the state of the main frame exists
	public static int initSession() {
		getSession(WindowUtils.getMainFrame());
		return 0;
	}

	public static void logout() {
		// Clears the process-wide current user through AdcUserAccount's static setter and drops
		// this session's access log; the project stays loaded.
		ProjectState state = getSession(WindowUtils.getMainFrame());
		AdcUserAccount.SetCurrentUser((AdcUserAccount) null);
		state.accessLog = null;
	}

	/**
	 * Returns the removed state, or null when the key had none. A later getSession with the same
	 * key builds a fresh, empty state.
	 */
	public static ProjectState removeSession(Object sessionKey) {
		return (ProjectState) sessions.remove(sessionKey);
	}

	public static TagNameDictionary getTagDictionary() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		return TagNameDictionary.getForProject(state.project);
	}

	/**
	 * Builds a standalone dictionary from the tag file at path, not tied to any session or
	 * project, unlike getTagDictionary.
	 */
	public static TagNameDictionary loadTagDictionary(String path) {
		TagNameDictionary dict = new TagNameDictionary(true);
		AdcTagList tags = ProjectManager.loadTagList(path);
		dict.loadTags(tags);
		return dict;
	}

	public static ModuleLcdRegistry getModuleLcdRegistry() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		return ModuleLcdRegistry.forProject(state.project);
	}

	public static EthernetPortLookup getEthernetPortLookup() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		return EthernetPortLookup.getInstance(state.project);
	}

	public static PortNameRegistry getPortNameRegistry() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		return PortNameRegistry.getInstance(state.project);
	}

	public static HighSpeedChannelRegistry getHighSpeedChannelRegistry() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		return HighSpeedChannelRegistry.getInstance(state.project);
	}

	public static HighSpeedIoRegistry getHighSpeedIoRegistry() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		return HighSpeedIoRegistry.getInstance(state.project);
	}

	/**
	 * Looks the key up and creates a state if none exists, so it never returns null and callers
	 * dereference the result without checks. A null key works because HashMap allows one null key.
	 */
	private static ProjectState getSession(Object sessionKey) {
		ProjectState state = (ProjectState) sessions.get(sessionKey);
		if (state == null) {
			state = new ProjectState();
			sessions.put(sessionKey, state);
		}
		return state;
	}

	/**
	 * A null project counts as closed and returns true. The user is logged out before anything
	 * else. If deleting the temp directory returns 1, an error dialog is shown, the project stays
	 * loaded and the result is false. Otherwise the session is emptied through loadProject(null)
	 * before the project is closed and its per-project registries are released. In both cases the
	 * undo history is discarded.
	 */
	public static boolean closeProject(AdcProject project) {
		if (project == null) {
			return true;
		}
		boolean rc = false;
		logout();
		int delRc = ProjectManager.deleteTempProjectDir(project);
		if (delRc == 1) {
			MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil
					.getText("apps/uilabels/AdcProjectMediator",
							"CLOSE_PROJ_FAILED", project.getProjectName()),
					ResourceUtil.getText("apps/uilabels/AdcProjectMediator",
							"ERROR"));
		} else {
			rc = true;
			ProjectState state = getSession(WindowUtils.getMainFrame());
			state.loadProject((AdcProject) null);
			TagNameDictionary.releaseForProject(project);
			project.close();
			ListenerRegistry.dispatchOnEdt(project,
					11, Integer.valueOf(-100));
			EthernetPortLookup.release(project);
			PortNameRegistry.removeInstance(project);
			ModuleLcdRegistry.release(project);
			if (PlcManager.getStateOrIdle() == 2) {
				StopProgramAction stop = StopProgramAction.getInstance();
				stop.actionPerformed((ActionEvent) null);
			}
			// The runnable is queued on the Swing event thread, so it runs only after the current
			// event has finished.
			SwingUtilities.invokeLater(new DelayedTaskRunnable());
		}
		UndoRedoManager.discardAll();
		return rc;
	}

	/**
	 * Returns null and leaves the session's current project untouched when ProjectManager cannot
	 * open the path.
	 */
	public static AdcProject openProject(String path) {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		AdcProject project = new ProjectManager().openProject(path);
		if (project != null) {
			state.loadProject(project);
			return project;
		}
		return null;
	}

	public static boolean setProject(AdcProject project) {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		return state.loadProject(project);
	}

	/**
	 * A non-null task needs a loaded project, because state.project is dereferenced during the
	 * search. When the same task is passed again, the index is not recomputed. Example: a task
	 * that is absent from tasks but second in subtasks gets taskIndex 1. A task found in no list
	 * gets -1. The result is always true.
	 */
	public static boolean setCurrentTask(AdcTask task) {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		if (task != state.currentTask) {
			state.currentTask = task;
			if (state.currentTask != null) {
				// look the task up in the tasks, subtasks, immediate and init tasks in turn
				state.taskIndex = state.project.getTasks().indexOf(
						state.currentTask);
				if (state.taskIndex == -1) {
					state.taskIndex = state.project.getSubtasks().indexOf(
							state.currentTask);
					if (state.taskIndex == -1) {
						state.taskIndex = state.project.getImmedTasks()
								.indexOf(state.currentTask);
						if (state.taskIndex == -1) {
							state.taskIndex = state.project.getInitTasks()
									.indexOf(state.currentTask);
						}
					}
				}
			}
		}
		if (state.currentTask != null) {
			state.currentTask.getProgram();
		}
		return true;
	}

	/**
	 * Always returns false; the lookup only makes sure a state exists.
	 */
	public static boolean isLocked() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		return false;
	}

	public static AdcUserAccount getCurrentUser() {
		return AdcUserAccount.CurrentUser();
	}

	public static void setCurrentUser(AdcUserAccount user) {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		state.applyUser(user);
	}

	public static AdcUserAccountList getUserAccounts() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		return state.userAccounts;
	}

	public static void setUserAccounts(AdcUserAccountList userAccountList) {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		state.userAccounts = userAccountList;
	}

	public static boolean isProjectChanged() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		return state.hasChanges();
	}

	/**
	 * Finds the session whose project is targetProject by reference and stops at the first match.
	 * If no session holds it, key stays null and getSession uses or creates the state under the
	 * null key; with no project, its hasChanges reports false.
	 */
	public static boolean hasProjectChanges(AdcProject targetProject) {
		Object key = null;
		Iterator i = sessions.keySet().iterator();
		while (i.hasNext() && key == null) {
			Object sessionKey = i.next();
			ProjectState sessionState = (ProjectState) sessions.get(sessionKey);
			if (sessionState.project == targetProject) {
				key = sessionKey;
			}
		}
		ProjectState state = getSession(key);
		return state.hasChanges();
	}

	public static void markProjectChanged() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		// Does nothing without a project; otherwise it marks the project dirty and tells
		// AdcAllowedModes about the change.
		if (state.project != null) {
			state.project.setDirty(true);
			AdcAllowedModes.SetProjectChanged(true, true);
		}
	}

	/**
	 * currentTask is non-null only after setCurrentTask or loadProject set it with a project
	 * loaded, and loadProject(null) clears it, so state.project can be dereferenced here. When the
	 * main frame's registry value for key 53 is not 1 and a PLC link exists, 53 is dispatched with
	 * 1. Otherwise the session's changed flag is reset. Either way, the task and project are then
	 * marked dirty.
	 */
	public static void markTaskChanged() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		if (state.currentTask != null) {
			Integer i = (Integer) ListenerRegistry.lookup(WindowUtils.getMainFrame(),
					53);
			if ((i == null || i.intValue() != 1)
					&& PlcManager.getLink() != null) {
				ListenerRegistry
						.dispatchOnEdt(state, 53,
								Integer.valueOf(1));
			} else {
				state.changed = false;
			}
			state.currentTask.setDirty(true);
			state.project.setDirty(true);
		}
	}

	/**
	 * Clears dirty flags on all four task lists and every stage, then copies the project's link
	 * into commLink so getCommLink reflects the saved value. After that it clears the change
	 * state, clears the PLC's dirty flag and refreshes the undoable edits.
	 */
	public static void markAllSaved() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		if (state.project != null) {
			clearTaskDirty(state.project.getTasks());
			clearTaskDirty(state.project.getSubtasks());
			clearTaskDirty(state.project.getInitTasks());
			clearTaskDirty(state.project.getImmedTasks());
			Vector stages = state.project.getStages();
			for (Iterator i = stages.iterator(); i.hasNext();) {
				AdcStage stage = (AdcStage) i.next();
				stage.setDirty(false);
			}
			setCommLinkField(state.project.getCommLink());
		}
		state.clearChanges();
		PlcManager.getPlc().setDirty(false);
		UndoableProjectEdit.refreshAll();
	}

	/**
	 * The new task gets an empty second argument, the user.name system property as its third, and
	 * a fresh ladder program. It is neither added to the project nor made current; the caller must
	 * do both.
	 */
	public static AdcTask createTask(String taskName) {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		AdcTask task = new AdcTask(taskName, "", System.getProperty("user.name"));
		task.setProgram(GuiRllProgram.create());
		return task;
	}

	public static AdcProject getProject() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		return state.project;
	}

	public static AdcTask getCurrentTask() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		return state.currentTask;
	}

	public static int getTaskIndex() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		return state.taskIndex;
	}

	/**
	 * The program comes from the active TaskEditorPanel, not from currentTask. The result is null
	 * when no editor is active.
	 */
	public static GuiRllProgram getActiveProgram() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		if (TaskEditorPanel.getActive() != null) {
			return TaskEditorPanel.getActive().getProgram2();
		}
		return null;
	}

	/**
	 * Built once by reading the last instruction of every rung in tasks, immediate, init and
	 * subtasks, in that order. A later FOR with the same loop name overwrites an earlier one: if a
	 * task and a subtask both end a rung with FOR "L1", the map keeps the subtask's. Only
	 * loadProject discards the cache.
	 */
	public static Map getLoops() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		if (state.loops == null) {
			HashMap loopMap = new HashMap();
			if (state.project != null) {
				state.collectLoops(loopMap, state.project.getTasks());
				state.collectLoops(loopMap, state.project.getImmedTasks());
				state.collectLoops(loopMap, state.project.getInitTasks());
				state.collectLoops(loopMap, state.project.getSubtasks());
			}
			state.loops = loopMap;
		}
		return state.loops;
	}

	/**
	 * CNT and SGCNT share one list. Any other instruction, or a null current value, is ignored.
	 * getCounters builds the cache from the project first if it does not exist yet. An existing
	 * group gets the instruction only if it is not already there; otherwise a new group is
	 * started.
	 */
	public static void addCounter(AdcInstruction inst) {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		List cntrList = state.getCounters();
		AdcDataOperand cntrOpr = null;
		if (inst instanceof AdcInst_CNT) {
			cntrOpr = ((AdcInst_CNT) inst).getCurrentValue();
		} else if (inst instanceof AdcInst_SGCNT) {
			cntrOpr = ((AdcInst_SGCNT) inst).getCurrentValue();
		}
		if (cntrOpr != null) {
			OperandInstructions match = findByOperand(cntrList, cntrOpr);
			if (match != null) {
				if (!match.containsInstruction(inst)) {
					match.addInstruction(inst);
				}
			} else {
				cntrList.add(new OperandInstructions(cntrOpr, inst));
			}
		}
	}

	/**
	 * Same grouping as addCounter, but only TMR instructions are considered.
	 */
	public static void addTimer(AdcInstruction inst) {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		List tmrList = state.getTimers();
		AdcDataOperand tmrOpr = null;
		if (inst instanceof AdcInst_TMR) {
			tmrOpr = ((AdcInst_TMR) inst).getCurrentValue();
		}
		if (tmrOpr != null) {
			OperandInstructions match = findByOperand(tmrList, tmrOpr);
			if (match != null) {
				if (!match.containsInstruction(inst)) {
					match.addInstruction(inst);
				}
			} else {
				tmrList.add(new OperandInstructions(tmrOpr, inst));
			}
		}
	}

	/**
	 * After removal, a group whose count reaches 0 is taken out of the list. Example: a group
	 * holding two CNTs keeps count 1 after one is removed, and disappears when the second is
	 * removed.
	 */
	public static void removeCounter(AdcInstruction inst) {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		List cntrList = state.getCounters();
		AdcDataOperand cntrOpr = null;
		if (inst instanceof AdcInst_CNT) {
			cntrOpr = ((AdcInst_CNT) inst).getCurrentValue();
		} else if (inst instanceof AdcInst_SGCNT) {
			cntrOpr = ((AdcInst_SGCNT) inst).getCurrentValue();
		}
		if (cntrOpr != null) {
			OperandInstructions match = findByOperand(cntrList, cntrOpr);
			if (match != null && match.containsInstruction(inst)) {
				match.removeInstruction(inst);
				if (match.instructionCount() == 0) {
					cntrList.remove(match);
				}
			}
		}
	}

	/**
	 * Mirrors removeCounter for TMR instructions, so no empty timer group is left behind.
	 */
	public static void removeTimer(AdcInstruction inst) {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		List tmrList = state.getTimers();
		AdcDataOperand tmrOpr = null;
		if (inst instanceof AdcInst_TMR) {
			tmrOpr = ((AdcInst_TMR) inst).getCurrentValue();
		}
		if (tmrOpr != null) {
			OperandInstructions match = findByOperand(tmrList, tmrOpr);
			if (match != null && match.containsInstruction(inst)) {
				match.removeInstruction(inst);
				if (match.instructionCount() == 0) {
					tmrList.remove(match);
				}
			}
		}
	}

	public static AdcProjectLink getCommLink() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		return state.commLink;
	}

	/**
	 * Always writes the main frame's session, not a given instance, including when loadProject
	 * calls it.
	 */
	private static void setCommLinkField(AdcProjectLink commLink) {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		state.commLink = commLink;
	}

	/**
	 * Sets the changed flag that discardChanges reports; clearChanges and one branch of
	 * markTaskChanged reset it.
	 */
	public static void setChanged(boolean lockout) {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		state.changed = true;
	}

	/**
	 * Reports the flag that setChanged sets and clearProjectChanges clears.
	 */
	public static boolean discardChanges() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		return state.changed;
	}

	/**
	 * Only the last instruction of each rung is examined. Tasks without a program, and loops with
	 * a null or empty name, are skipped.
	 */
	private void collectLoops(Map map, Vector pgms) {
		for (Iterator i = pgms.iterator(); i.hasNext();) {
			AdcTask task = (AdcTask) i.next();
			GuiRllProgram program = (GuiRllProgram) task.getProgram();
			if (program != null) {
				Vector rungs = program.getRungs();
				for (Iterator r = rungs.iterator(); r.hasNext();) {
					LadderRung rung = (LadderRung) r.next();
					int lastInstIdx = rung.getLastIndex();
					AdcInstruction inst = rung.getInstruction(lastInstIdx);
					if (inst instanceof AdcInst_FOR) {
						AdcInst_FOR forInst = (AdcInst_FOR) inst;
						String loopName = forInst.getLoopName();
						if (loopName != null && loopName.length() > 0) {
							map.put(loopName, inst);
						}
					}
				}
			}
		}
	}

	/**
	 * Scans tasks, immediate tasks and init tasks, but not subtasks, into a map keyed by tag name,
	 * then copies the map's values into a list. The list order follows HashMap iteration, not
	 * program order. The cast holds because the list is created as an ArrayList.
	 */
	private List getCounters() {
		if (this.counters == null) {
			List cntrList = new ArrayList();
			HashMap cntrMap = new HashMap();
			if (project != null) {
				Vector tasks = project.getTasks();
				for (Iterator i = tasks.iterator(); i.hasNext();) {
					AdcTask task = (AdcTask) i.next();
					GuiRllProgram program = (GuiRllProgram) task.getProgram();
					if (program != null) {
						cntrMap = groupCounters(cntrMap, program);
					}
				}
				Vector immedTasks = project.getImmedTasks();
				for (Iterator i = immedTasks.iterator(); i.hasNext();) {
					AdcTask task = (AdcTask) i.next();
					GuiRllProgram program = (GuiRllProgram) task.getProgram();
					if (program != null) {
						cntrMap = groupCounters(cntrMap, program);
					}
				}
				Vector initTasks = project.getInitTasks();
				for (Iterator i = initTasks.iterator(); i.hasNext();) {
					AdcTask task = (AdcTask) i.next();
					GuiRllProgram program = (GuiRllProgram) task.getProgram();
					if (program != null) {
						cntrMap = groupCounters(cntrMap, program);
					}
				}
			}
			
			for (Object operandName : cntrMap.keySet()) {
				cntrList.add(cntrMap.get(operandName));
			}
			this.counters = (ArrayList)cntrList;
		}
		return this.counters;
	}

	/**
	 * Unlike getCounters, only the regular tasks list is scanned.
	 */
	private List getTimers() {
		if (this.timers == null) {
			List tmrList = new ArrayList();
			HashMap tmrMap = new HashMap();
			if (project != null) {
				Vector tasks = project.getTasks();
				for (Iterator i = tasks.iterator(); i.hasNext();) {
					AdcTask task = (AdcTask) i.next();
					GuiRllProgram program = (GuiRllProgram) task.getProgram();
					if (program != null) {
						tmrMap = groupTimers(tmrMap, program);
					}
				}
			}
			
			for (Object operandName : tmrMap.keySet()) {
				tmrList.add(tmrMap.get(operandName));
			}
			this.timers = (ArrayList)tmrList;
		}
		return this.timers;
	}

	/**
	 * Linear search comparing tag-name strings with equals; the first match wins. A null operand,
	 * or no match, gives null.
	 */
	private static OperandInstructions findByOperand(List opInstList,
			AdcDataOperand op) {
		OperandInstructions match = null;
		if (op != null) {
			for (Iterator i = opInstList.iterator(); i.hasNext()
					&& match == null;) {
				OperandInstructions opInstWrapper = (OperandInstructions) i
						.next();
				if (opInstWrapper.operand.getTagNameData().equals(
						op.getTagNameData())) {
					match = opInstWrapper;
				}
			}
		}
		return match;
	}

	/**
	 * Fills and returns the same map it was given, using only each rung's last instruction.
	 * Operands with an empty tag name are skipped, and an instruction already in its group is not
	 * added twice. Example: three rungs ending in CNT, CNT and SGCNT, all on "C1", give one group
	 * of three.
	 */
	private static HashMap groupCounters(HashMap groups, GuiRllProgram program) {
		Vector rungs = program.getRungs();
		for (Iterator i = rungs.iterator(); i.hasNext();) {
			LadderRung rung = (LadderRung)i.next();
			int instIndex = rung.getLastIndex();
			AdcInstruction inst = rung.getInstruction(instIndex);
			if (inst instanceof AdcInst_CNT) {
				AdcInst_CNT cntrInst = (AdcInst_CNT)inst;
				AdcDataOperand cntrOpr = cntrInst.getCurrentValue();
				if (cntrOpr != null) {
					String operandName = cntrOpr.getTagNameData();
					if (operandName.length() > 0) {
						if (groups.containsKey(operandName)) {
							OperandInstructions match = (OperandInstructions)groups
									.get(operandName);
							if (!match.containsInstruction(inst)) {
								match.addInstruction(inst);
							}
						} else {
							groups.put(operandName, new OperandInstructions(
									cntrOpr, inst));
						}
					}
				}
			} else if (inst instanceof AdcInst_SGCNT) {
				AdcInst_SGCNT sgCntrInst = (AdcInst_SGCNT)inst;
				AdcDataOperand cntrOpr = sgCntrInst.getCurrentValue();
				if (cntrOpr != null) {
					String operandName = cntrOpr.getTagNameData();
					if (operandName.length() > 0) {
						if (groups.containsKey(operandName)) {
							OperandInstructions match = (OperandInstructions)groups
									.get(operandName);
							if (!match.containsInstruction(inst)) {
								match.addInstruction(inst);
							}
						} else {
							groups.put(operandName, new OperandInstructions(
									cntrOpr, inst));
						}
					}
				}
			}
		}
		return groups;
	}

	/**
	 * Same procedure as groupCounters, restricted to TMR instructions.
	 */
	private static HashMap groupTimers(HashMap groups, GuiRllProgram program) {
		Vector rungs = program.getRungs();
		for (Iterator i = rungs.iterator(); i.hasNext();) {
			LadderRung rung = (LadderRung)i.next();
			int instIndex = rung.getLastIndex();
			AdcInstruction inst = rung.getInstruction(instIndex);
			if (inst instanceof AdcInst_TMR) {
				AdcInst_TMR tmrInst = (AdcInst_TMR)inst;
				AdcDataOperand tmrOpr = tmrInst.getCurrentValue();
				if (tmrOpr != null) {
					String operandName = tmrOpr.getTagNameData();
					if (operandName.length() > 0) {
						if (groups.containsKey(operandName)) {
							OperandInstructions match = (OperandInstructions)groups
									.get(operandName);
							if (!match.containsInstruction(inst)) {
								match.addInstruction(inst);
							}
						} else {
							groups.put(operandName, new OperandInstructions(
									tmrOpr, inst));
						}
					}
				}
			}
		}
		return groups;
	}

	/**
	 * Always returns true. clear() also empties the old collections for anything still holding a
	 * reference to them, and the null values make the getters rebuild from the new project.
	 */
	private boolean loadProject(AdcProject project) {
		if (this.counters != null) {
			this.counters.clear();
			this.counters = null;
		}
		if (this.timers != null) {
			this.timers.clear();
			this.timers = null;
		}
		if (this.loops != null) {
			this.loops.clear();
			this.loops = null;
		}
		this.project = project;
		SystemSettings.setProject(this.project);
		// With no project, the task selection and the tag ID counter are reset, and nothing else
		// is configured.
		if (this.project == null) {
			this.taskIndex = -1;
			this.currentTask = null;
			AdcTagSystemId.ResetNextId();
			return true;
		}

		setCommLinkField(this.project.getCommLink());
		// The current user is applied again so that applyUser's notification fires for the newly
		// loaded project.
		if (AdcUserAccount.CurrentUser() != null) {
			applyUser(AdcUserAccount.CurrentUser());
		}
		// The first task becomes the current one (edits record its dirty flag).
		List projectTasks = this.project.getTasks();
		if (projectTasks != null && projectTasks.size() > 0) {
			this.taskIndex = 0;
			this.currentTask = (AdcTask) projectTasks.get(0);
		} else {
			this.taskIndex = -1;
			this.currentTask = null;
		}

		// a project without tags gets the system tags
		Vector tags = this.project.getTags();
		// System tags are read only when the project has none. The tag IDs are then synced so new
		// IDs follow the project's tags (closing the replaced project resets the counters).
		if (tags.size() == 0) {
			ProjectTagFiles pTagFiles = new ProjectTagFiles();
			Vector systemTags = pTagFiles.readSystemTags();
			if (systemTags != null) {
				this.project.setTags(systemTags);
			}
		}
		AdcTagSystemId.SyncTagId(this.project.getModbusAddrOption(),
				this.project.getTags());
		// The project's PLC config becomes the one PlcManager serves, and markAllSaved later
		// clears its dirty flag.
		AdcPlc plc = this.project.getPlcConfig();
		PlcManager.setPlc(plc);
		return true;
	}

	/**
	 * Reads only the project's dirty flag, not the changed field, and returns false when no
	 * project is loaded.
	 */
	private boolean hasChanges() {
		if (this.project != null) {
			return this.project.getDirty();
		}
		return false;
	}

	private static void clearTaskDirty(Vector tasks) {
		for (Iterator i = tasks.iterator(); i.hasNext();) {
			AdcTask task = (AdcTask) i.next();
			task.setDirty(false);
		}
	}

	/**
	 * Always sets the global current user, null included. The notification with key 35 is
	 * dispatched only when both a user and a project are present.
	 */
	private void applyUser(AdcUserAccount user) {
		AdcUserAccount.SetCurrentUser(user);
		if (user != null && this.project != null) {
			ListenerRegistry.dispatchOnEdt(null, 35,
					Integer.valueOf(1));
		}
	}

	public static void clearProjectChanges() {
		ProjectState state = getSession(WindowUtils.getMainFrame());
		state.clearChanges();
	}

	/**
	 * Without a project nothing is reset, the changed flag included.
	 */
	private void clearChanges() {
		if (project != null) {
			project.setDirty(false);
			changed = false;
			AdcAllowedModes.SetProjectChanged(false, true);
		}
	}
}
