package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Wire > Right: draws a wire from the selected cell to the right, then moves the cursor right.
 */
public final class RightArrowAction extends LeftArrowAction {

	private static RightArrowAction instance = null;

	public static synchronized RightArrowAction getInstance4() {
		if (instance == null) {
			instance = new RightArrowAction();
		}
		return instance;
	}

	private RightArrowAction() {
		super("Right");
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, KeyEvent.CTRL_MASK));
	}

	@Override
	public final void perform(ActionEvent event) {
		RungCell cell = getSelectionCell();
		if (cell == null) {
			return;
		}
		// One undo step for the wire and the cursor move.
		UndoRedoManager.beginUpdate();
		LadderRung rung = (LadderRung) (cell.program.getRung(cell.rungIndex));
		if (rung != null) {
			AbstractRungAction action;
			// As Wire Left, mirrored: the cell, the wire cell right of it and the next cell.
			if ((action = createRightStep(cell.program, rung, cell.rungIndex, cell.column)) != null) {
				action.perform(event);
			}
			if ((action = createInsertStep(cell.program, rung, cell.rungIndex, cell.column + 1)) != null) {
				action.perform(event);
			}
			if ((action = createLeftStep(rung, cell.column + 2)) != null) {
				action.perform(event);
			}
		}
		new CursorMoveAction(new Integer(KeyEvent.VK_RIGHT)).perform(event);
		UndoRedoManager.endUpdate();
	}
}
