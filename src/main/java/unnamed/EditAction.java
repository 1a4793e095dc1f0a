package unnamed;

import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameListener;

/**
 * Base class for edit actions. Manages the selection of specific EditAction objects
 * according to the frame that the user is currently working in.
 */
public abstract class EditAction extends BaseAction {
	/**
	 * This field is shared by all edit actions. While it is null, isUsable is false for every
	 * EditAction and the active state and grid getters return null.
	 */
	static TaskFrame activeWindow;
	/**
	 * Every constructed EditAction adds itself here. Static fields initialize in textual order, so
	 * this must stay above the cut, copy and paste instances whose constructors add to it.
	 */
	static Vector allActions = new Vector();

	/*
	 *  InternalFrameListener that permits us to determine which TaskFrame
	 *  is currently active.
	 */
	private static InternalFrameListener frameListener = new FrameSelectionListener();

	public static void registerFrame(final JInternalFrame frame) {
		frame.addInternalFrameListener(frameListener);
	}

	/*
	 *  An EditAction that represents the abstract "cut" action.
	 */
	private static EditAction cutAction = new GridCutAction("cut");

	/*
	 *  An EditAction that represents the abstract "copy" action.
	 */
	private static EditAction copyAction = new GridCopyAction("copy");

	/*
	 *  An EditAction that represents the abstract "paste" action.
	 */
	private static EditAction pasteAction = new GridPasteAction("paste");

	public static EditAction getCutAction() {
		return cutAction;
	}

	public static EditAction getCopyAction() {
		return copyAction;
	}

	public static EditAction getPasteAction() {
		return pasteAction;
	}

	public EditAction(final String func) {
		super(func);
		allActions.add(this);
	}

	protected EditAction() {
		allActions.add(this);
	}

	public final boolean isUsable() {
		// An action is unusable without an active window, whatever the base class reports.
		return ((activeWindow != null) && super.isUsable());
	}

	/**
	 * Returns the current state of the active window.
	 *
	 * @return ComponentPanel for the frame that has focus
	 */
	public static ComponentPanel getActiveWindowState() {
		if (activeWindow != null) {
			return activeWindow.editor.getView2();
		}
		return null;
	}

	/**
	 * Returns the grid of the active window.
	 *
	 * @return  the currently "selected" GridComponent
	 */
	protected static GridComponent getActiveGrid() {
		if (activeWindow != null) {
			final ComponentPanel state = activeWindow.editor.getView2();
			return state.grid;
		}
		return null;
	}

	/**
	 * Forwards the event to the first action registered under the given key,
	 * going up the component tree from the active GridComponent. Does nothing if no
	 * equivalent action.
	 *
	 * @param funcName The action map key of the function
	 * @param evt The event to be passed.
	 */
	protected final void dispatchAction(final Object funcName,
			final ActionEvent evt) {
		Action action;
		// The walk goes from the active grid up through JComponent ancestors, and the nearest
		// registered action wins. With no active grid the loop body never runs.
		for (Container comp = getActiveGrid(); comp instanceof JComponent; comp = comp.getParent()) {
			action = ((JComponent) comp).getActionMap().get(funcName);
			if (action != null) {
				action.actionPerformed(evt);
				return;
			}
		}
	}

	/**
	 * Returns the cell currently in the "selected" state within the
	 * currently active ComponentPanel.
	 *
	 * @return most "selected" RungCell of the current grid
	 */
	protected final RungCell getSelectionCell() {
		ComponentPanel state = getActiveWindowState();
		if (state != null) {
			GridComponent grid = state.grid;
			GuiRllProgram rp;

			Point sel = grid.getSelectionLocation();
			// Negative coordinates mean nothing is selected, and null is returned.
			if (sel.x >= 0 && sel.y >= 0) {
				int rung = grid.rowAt(sel.y);
				// Grid columns are offset by one, so grid column 3 gives cell column 2.
				int col = grid.columnAt(sel.x) - 1;
				rp = state.getProgram();
				return new RungCell(this, rp, grid, rung, col);
			}
		}
		return null;
	}
}
