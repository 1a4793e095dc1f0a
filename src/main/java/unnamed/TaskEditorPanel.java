package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.AbstractMap;
import java.util.Map;

import javax.swing.InputMap;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.JScrollPane;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Editor panel for one task's ladder view. It reacts to property changes, change events and
 * internal frame events, and it tracks the active editor.
 */
public class TaskEditorPanel 
extends JPanel 
implements RegistryChangeHandler, 
PropertyChangeListener, 
InternalFrameListener, 
TagEventListener
{
	/**
	 * Currently active editor view.
	 */
	private static TaskEditorPanel active;
	
	public static TaskEditorPanel getActive() {
		return active;
	}
	
	
	/**
	 * The ladder view.
	 */
	ComponentPanel view;
	
	/**
	 * Disabled in state 2 and while no task is shown.
	 */
	ValueComboBox toolbarButton;
	
	/**
	 * Mouse listener on the row header, enabled in state 2.
	 */
	private BreakpointMouseListener modeListener;
	
	/**
	 * Top options panel, which includes controls.
	 */
	TaskEditorOptionsPanel optionsPanel;
	
	
	/**
	 * The task must not be null; the assert only checks this when assertions are enabled. The view
	 * is created before setTask, which writes into the view's model.
	 */
	public TaskEditorPanel(AdcTask task) {
		super(new BorderLayout(0, 0));
		assert task != null;
		
	    ProjectState.setCurrentTask(task);
		TaskEditorPanel controller = this;
		RungTableModel model = new RungTableModel();
		model.selected = task; // the view's breakpoint renderer counts the task's rungs when built
		view = new ComponentPanel(model);
		
		controller.setTask(task);
		controller.add(controller.view, "Center");
		// Mode 1 is the mode restored when monitoring is switched off. Monitoring uses mode 0.
		controller.view.setMode(1);
		int state;
		controller.view.setState(state = PlcManager.getStateOrIdle());
		controller.modeListener = new BreakpointMouseListener(controller);
		BreakpointMouseListener breakpointDispatch = controller.modeListener;
		// Breakpoint clicks on the row header only work in state 2. The State property change
		// applies the same rule.
		boolean enabled = state == 2;
		breakpointDispatch.enabled = enabled;
		ComponentPanel view = controller.view;
		BreakpointMouseListener breakpointDispatch2 = controller.modeListener;
		view.getRowHeader().getView().addMouseListener (breakpointDispatch2);
		controller.optionsPanel = new TaskEditorOptionsPanel(controller, controller.getTask());
		// With no vertical scroll bar, the preferred height, enlarged by 10 pixels, decides how
		// much of the options panel shows.
		JScrollPane scroller = new JScrollPane(controller.optionsPanel, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		Dimension pref = controller.optionsPanel.getPreferredSize();
		pref.height+=10;
		scroller.setPreferredSize(pref);
		controller.add(scroller, "North");

		controller.addAncestorListener(new PanelAncestorListener(controller));

		// The Insert key inserts at the selected cell; a typed letter opens the mnemonic dialog
		// starting with that letter.
		InputMap keys = view.grid.getInputMap();
		keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), "insert");
		view.grid.getActionMap().put("insert", InsertMenuAction.getInstance());
		for (char c = 'A'; c <= 'Z'; c++) {
			keys.put(KeyStroke.getKeyStroke(c), "shortcut");
			keys.put(KeyStroke.getKeyStroke(Character.toLowerCase(c)), "shortcut");
		}
		view.grid.getActionMap().put("shortcut", new ShortCutEditorAction());
	}
	
	
	
	/**
	 * The ladder view.
	 */
	public final ComponentPanel getView2() {
		return view;
	}
	
	
	/**
	 * Current row of the view.
	 */
	public final int getCurrentRow() {
		return view.currentRow;
	}
	

	/**
	 * Breakpoints of the shown task.
	 */
	public final AbstractMap getBreakPoints() {
		RungTableModel rungModel;
		// Returns the model's live map, which setTask clears and refills.
		return (rungModel = (RungTableModel)view.grid.getModel()).sortedEntries;
	}
	
	
	
	/**
	 * Nothing to release.
	 */
	@Override
	public final void release() {
	}
	
	
	/**
	 * Place indicator to show currently selected row. 
	 */
	public final void selectRow(int index) {
		view.setCurrentRow(index);
	}
	
	
	/**
	 * Enables the edit actions.
	 */
	public static void enableEditActions() {
		KeyBoundCutAction.getInstance().setEnabled(true);
		KeyBoundCopyAction.getInstance().setEnabled(true);
		EditMenuPasteAction.getInstance().setEnabled(true);
		InsertMenuAction.getInstance().setEnabled(true);
	}
	
	
	/**
	 * Reacts to online, monitor permission, state and option selection changes.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Online and monitorPerm: a false new value turns monitoring off if it was on, and the new
		// value must not be null. State: the new value must be an Integer, and state 2 enables
		// breakpoint clicks and disables the toolbar button. selected: the source is matched by
		// identity against the option controls, and each control toggles one display setting and
		// refreshes.
		String name;
		if ((name = event.getPropertyName()).equals("Online") ||
			"monitorPerm".equals (name)) {
			TaskEditorOptionsPanel optionsPanel;
			MonitorAction action;
			Boolean old = (action = (optionsPanel=this.optionsPanel).monitorMode).getSelected();
			Object avalue = event.getNewValue();
			// A null monitoring state counts as off.
			if (avalue.equals (false) &&
				   old!=null && old) {
				action.setSelected2(false);
			}
			action.updateState(); return; 
		} else if (name.equals("State")) {
			Integer savedState;
			boolean graphMode = (savedState = (Integer)event.getNewValue()).intValue() == 2;
			view.setState(savedState.intValue());
			BreakpointMouseListener dispatch = modeListener;
			dispatch.enabled = graphMode;
			toolbarButton.setEnabled(!graphMode);
			return;
		} else if (name.equals("selected")) {
			Object value = event.getSource();
			boolean selected = ((Boolean)event.getNewValue()).booleanValue();
			TaskEditorOptionsPanel optionsPanel;
			if (value == (optionsPanel=this.optionsPanel).taskComment) {
				ComponentPanel view2;
				(view2 = this.view).beginEdit();
				view2.displaySettings.showGrid = selected;
				view2.grid.postRepaintEvent();
			} else if (value == (optionsPanel=this.optionsPanel).rungComment) {
				ComponentPanel view2;
				(view2 = this.view).beginEdit();
				view2.displaySettings.showLabels = selected;
				view2.grid.postRepaintEvent();
			} else if (value == (optionsPanel=this.optionsPanel).instructionComment) {
				ComponentPanel view2;
				(view2 = this.view).beginEdit();
				view2.displaySettings.showValues = selected;
				view2.grid.postRepaintEvent();
			} else if (value == (optionsPanel=this.optionsPanel).tagNameField) {
				ComponentPanel view2;
				(view2 = this.view).beginEdit();
				view2.displaySettings.showAxis = selected;
				view2.grid.postRepaintEvent();
			} else if (value == (optionsPanel=this.optionsPanel).blockDetail) {
				ComponentPanel view2;
				(view2 = this.view).beginEdit();
				view2.displaySettings.antialias = selected;
				view2.grid.postRepaintEvent();
			} else if (value == (optionsPanel=this.optionsPanel).tagNameField.tagNameEditor) {
				ComponentPanel view2;
				(view2 = this.view).beginEdit();
				view2.displaySettings.showLegend = selected;
				view2.grid.postRepaintEvent();
			} else if (value == (optionsPanel=this.optionsPanel).monitorMode) {
				ComponentPanel view2;
				(view2 = this.view).beginEdit();
				// A hidden view keeps its mode; only the edit is begun.
				if (view2.isVisible()) {
					if (selected) {
						view2.setMode(0);
						view2.refreshLayout();
						view2.columnAt(view2.savedMode);
					} else {
						view2.rowAt(view2.savedMode);
						view2.monitor.stop();
						view2.setMode(1);
					}
				}
			}
			return;
		}
		return;
	}
	
	
	/**
	 * Handles program and display change events that require a redraw.
	 */
	@Override
	public final void handleChange(Object source,
						           			int id, 
						           			Object name, 
						           			Object value) {
		// Id 50 is handled even when the model is not bound. All other ids are ignored until it is
		// bound.
		if (id==50) {
			// Name 20 reloads the line preferences; style 1 means filled bars.
			if (name != null && name.equals(20)) {
				int style = AppPreferences.getLadderLineStyle();
				int thickness = AppPreferences.getLadderLineThickness();
				ComponentPanel view2;
				(view2 = this.view).displaySettings.filled = style==1;
				view2.displaySettings.barThickness = thickness;
			}
			ComponentPanel view;
			(view = this.view).grid.postRepaintEvent();
			return;
		}
		ComponentPanel view;
		if ((view = this.view).grid.getModel().getSelection() == null) {
			return; }
		
		if (id==11) {
			if (name instanceof Integer) {
				int state;
				// -100 clears the task and disables the toolbar button. 3 or 4 reload the current
				// task and enable the button. Other states change nothing.
				if ((state = ((Integer)name).intValue()) != -100) {
					if (state == 3 || state == 4) {
						setTask(ProjectState.getCurrentTask());
						toolbarButton.setEnabled(true);
					}
					return;
				}
				setTask(null);
				toolbarButton.setEnabled(false);
			}
		} else if (id==14) {
			// Scale changes are taken only from a ComponentPanel source.
			if (name instanceof Float && source instanceof ComponentPanel) {
				double fact = ((Float)name).doubleValue();
				this.view.grid.setZoom(fact);
				this.view.grid.postRepaintEvent();
				return;
			}
		} else if (id==15) {
			if (name instanceof Integer) {
				int w = ((Integer)name).intValue();
				this.view.displaySettings.lineWidth = w;
				this.view.grid.postRepaintEvent();
				return;
			}
		} else if (id==58 && name instanceof Integer) {
			int w = ((Integer)name).intValue();
			this.view.displaySettings.titleSize = w;
			this.view.grid.postRepaintEvent();
		}
	}
	
	
	/**
	 * Shows the given task and loads its breakpoints.
	 */
	private void setTask(AdcTask task2) {
		
		// A null task leaves the breakpoint map empty. Keys must be String and values TaskKey, or
		// the cast fails partway through the copy.
		AdcTask task = task2;
		RungTableModel tdCopyModel = (RungTableModel)view.grid.getModel();
		tdCopyModel.selected = task;
		// Resets the scroll position to the top for the new task.
		view.scrollTo(0, 0);
		view.grid.postRepaintEvent();
		AbstractMap items = tdCopyModel.sortedEntries;
		items.clear();
		Map removedMap;
		if (task != null &&
			(removedMap = task.getBreakPoints ()) != null &&
			removedMap.size()>0) {
			for (Object key : removedMap.keySet()) {
				items.put((String)key, (TaskKey)removedMap.get(key));
			}
		}
	}
	
	
	/**
	 * Scrolls to the given position and selects its row.
	 */
	public final void scrollTo(int i, int j) {
		ComponentPanel view;
		(view = this.view).scrollTo(i, j);
		view.setCurrentRow(i);
	}
	
	
	
	/**
	 * A negative index is stored but highlights no row. The row header repaints either way.
	 */
	public final void setCurrentLine(int i) {
		RungTableModel rungModel;
		(rungModel = (RungTableModel)view.grid.getModel()).selectedIndex = i;
		if (i >= 0) {
			view.grid.scrollToRow(i);
		}
		view.getRowHeader().repaint();
	}
	
	
	public final boolean isExecuting() {
		ComponentPanel view;
		return (view = this.view).grid.getModel().getSelection() != null;
	}
	
	
	public final void reset() {
		ComponentPanel view;
		(view = this.view).monitor.suspend();
		view.rowAt(view.savedMode);
	}
	
	
	/**
	 * Updates the monitor after the online state changed.
	 */
	public final void updateStatus() {
		ComponentPanel view;
		// Monitoring is switched off when the monitor could resume while offline. The monitor is
		// then resumed and, if it is running, positioned at the saved mode.
		if ((view = this.view).monitor.isResumable() &&
				!SystemState.isOnline()) {
			TaskEditorOptionsPanel optionsPanel;
			(optionsPanel=this.optionsPanel).monitorMode.setSelected2(false);
		}
		ComponentPanel view2;
		(view2 = this.view).monitor.resume();
		RungTagMonitor monitor;
		if ((monitor=view2.monitor).running) {
			view2.columnAt(view2.savedMode);
		}
	}
	
	
	/**
	 * The program.
	 */
	public final GuiRllProgram getProgram2() {
		return (GuiRllProgram)getTask().getProgram();
	}
	
	
	/**
	 * On activation: update the status bar and the rung comments.
	 * 
	 * @param e some event
	 */
	@Override
	public void internalFrameActivated(InternalFrameEvent e) {
		// Closing the project clears the task of every window before they are disposed; disposing
		// one activates the next, which must not stop the others from closing.
		if (getTask() == null) {
			return;
		}
		active = this;
		// An iconified frame is not marked focused.
		view.setFocused (!e.getInternalFrame().isIcon());
		AppStatusBar instance;
		(instance = AppStatusBar.getInstance()).setActivityText(getTask().getTaskName());
		TaskEditorPanel controller = this;
		Point location = controller.view.getPointerLocation();
		Rung slot;
		int[] nums;
		// When no rung is under the pointer, position 0, 0, 0 is reported to the status bar.
		if ((slot = controller.view.getProgram().getRung(controller.view.rowAt(location.y)))==null) {
			nums = new int[]{0, 0, 0};
		} else {
			nums = (new int[]{slot.getRungNumber(), slot.getSubRungNumber(), controller.view.columnAt(location.x) });
		}
		instance.setPosition(nums[0], nums[1], nums[2]);
		RungCommentsFrame instance2;
		if ((instance2 = (RungCommentsFrame)RungCommentsFrame.getInstance()).isShowing()) {
			instance2.refreshComments();
		}
	}
	
	
	/**
	 * On closed: shutdown underlying editor panel.
	 * @param e some event
	 */
	@Override
	public void internalFrameClosed(InternalFrameEvent e) {
		view.release();
	}
	
	
	/**
	 * Does nothing.
	 * 
	 * @param e some event
	 */
	@Override
	public void internalFrameClosing(InternalFrameEvent e) {
		
	}
	
	
	/**
	 * On deactivation: clear the active editor and the focused state.
	 * 
	 * @param e some event
	 */
	@Override
	public void internalFrameDeactivated(InternalFrameEvent e) {
		active = null;
		view.setFocused (false);
	}
	
	
	/**
	 * On deiconification: set focused state based on 
	 * selection state of internal frame.
	 * 
	 * @param e some event
	 */
	@Override
	public void internalFrameDeiconified(InternalFrameEvent e) {
		view.setFocused(e.getInternalFrame().isSelected());
	}
	
	
	/**
	 * On iconification: Set state to not focused.
	 * 
	 * @param e some event
	 */
	@Override
	public void internalFrameIconified(InternalFrameEvent e) {
		view.setFocused(false);
	}
	
	
	/**
	 * Does nothing.
	 * 
	 * @param e some event
	 */
	@Override
	public void internalFrameOpened(InternalFrameEvent e) {
		
	}
	
	
	/**
	 * The task.
	 */
	public final AdcTask getTask() {
		return (AdcTask)view.grid.getModel().selected;
	}
}
