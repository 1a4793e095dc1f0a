package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Deletes the element under the selected rung/column coordinates and moves
 * the selected coordinates up to the previous rung.
 */
public class DeleteUpAction extends EditAction {

	private static DeleteUpAction instance = null;

	/**
	 * Gets a reference to the singleton instance of this class.
	 * 
	 * @return A reference to the singleton instance of this class.
	 */
	public static synchronized DeleteUpAction getInstance() {
		// Created on first request; synchronized so all callers share one instance.
		return instance == null ? (instance = new DeleteUpAction()) : instance;
	}

	/**
	 * Constructs a new adc delete up task action.
	 */
	protected DeleteUpAction() {
		super(ResourceUtil.getText("apps/uilabels/AdcActions",
				"DELETE_UP_MI"));
		this.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
				KeyEvent.VK_UP, InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
		PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
	}

	/**
	 * Deletes the element under the current elements row/column coordinates.
	 * 
	 * @param e
	 *            The action event that triggered this operation.
	 */
	@Override
	public final void perform(ActionEvent e) {
		RungCell c = this.getSelectionCell();
		if (c != null) {
			LadderRung rung = (LadderRung) c.program.getRung(c.rungIndex);
			// The first rung has nothing above it. No element is deleted there, but the cursor
			// still moves up below.
			if (rung != null && c.rungIndex > 0) {
				// Both element commands run inside one begin/end update pair.
				UndoRedoManager.beginUpdate();
				int sel = ControlCodes.resolveFlag1(c.program,
						c.rungIndex, c.column);
				LadderElement elem = c.program.getRung(
						c.rungIndex).getElement(c.column);
				if (elem != null) {
					RungOperandElement command = new RungOperandElement(
							c.rungIndex, c.column, KeyEvent.VK_UP, sel);
					command.perform(e);
				}
				// The second command targets the same column on the rung above, with sel
				// recomputed for that rung. It still runs only if the original cell held an
				// element.
				c.rungIndex--;
				sel = ControlCodes.resolveFlag4(c.program, c.rungIndex,
						c.column);
				if (elem != null) {
					RungOperandElement command = new RungOperandElement(
							c.rungIndex, c.column, KeyEvent.VK_UP, sel);
					command.perform(e);
				}
				UndoRedoManager.endUpdate();
			}
			// Runs whenever a cell is selected, including on the first rung.
			CursorMoveAction command2 = new CursorMoveAction(new Integer(
					KeyEvent.VK_UP));
			command2.perform(e);
		}
	}

}
