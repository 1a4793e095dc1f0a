/*
 * Singleton editor action on Ctrl+Shift+Down that rewrites the element at the selected ladder
 * cell, and the same column of the next rung, with resolved flags. It then moves the cursor down.
 * Both element edits form one undo update. The cursor moves even when the rung is missing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

public class DeleteDownAction extends EditAction {

	private static DeleteDownAction instance = null;

	protected DeleteDownAction() {
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "DELETE_DOWN_MI"));

		putValue(AbstractAction.ACCELERATOR_KEY,
			KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));

		PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
	}// constructor

	public static synchronized DeleteDownAction getInstance() {
		if (instance == null) {
			instance = new DeleteDownAction();
		}
		return instance;
	}// getInstance

	@Override
	public final void perform(ActionEvent e) {

		RungCell cell;
		LadderElement element;

		// Without a selected cell nothing happens, not even the cursor move.
		if ((cell = getSelectionCell()) != null) {

			if (((LadderRung) cell.program.getRung(cell.rungIndex)) != null) {

				UndoRedoManager.beginUpdate();

				int rung = cell.rungIndex;

				// The flag is read from the current rung before any element there is changed.
				int oldFlag = ControlCodes.resolveFlag4(cell.program, rung, cell.column);
				element = cell.program.getRung(cell.rungIndex).getElement(cell.column);

				if (element != null) {
					(new RungOperandElement(cell.rungIndex, cell.column, KeyEvent.VK_DOWN, oldFlag))
						.perform(e);
				}

				// Cascade changed flags to successive rung
				rung = ++cell.rungIndex;
				// The line above advanced cell.rungIndex on the selection cell itself, so this
				// flag and the next edit target the following rung in the same column. Both edits
				// still depend on the element found in the original rung.
				int newFlag = ControlCodes.resolveFlag1(cell.program, rung, cell.column);

				if (element != null) {
					(new RungOperandElement(cell.rungIndex, cell.column, KeyEvent.VK_DOWN,
							newFlag)
							).perform(e);
				}

				UndoRedoManager.endUpdate();
			}

			(new CursorMoveAction(new Integer(KeyEvent.VK_DOWN))).perform(e);
		}
	}// perform
}// class DeleteDownAction
