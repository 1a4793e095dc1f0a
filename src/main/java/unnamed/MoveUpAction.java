/*
 * Singleton edit action, bound to Ctrl+Up, that applies operand steps to the selected rung cell
 * and the rung above it, then moves the cursor up. getInstance() creates the one instance lazily
 * and is synchronized so concurrent callers get the same object.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class MoveUpAction extends EditAction {
    private static MoveUpAction instance = null;

    public static synchronized MoveUpAction getInstance() {
        if (instance == null)
            instance = new MoveUpAction();

        return instance;
    }

    protected MoveUpAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "UP_MI"));
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_UP, ActionEvent.CTRL_MASK));
        PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
    }

    @Override
    public final void perform(ActionEvent event) {
        RungCell rungCell;
        if ((rungCell = getSelectionCell()) != null && RungUtils.isPositionAllowed(rungCell.program, rungCell.rungIndex, rungCell.column)) {
            LadderRung ladderRung, prevRung;
            // The operand changes and the cursor move all happen between beginUpdate() and
            // endUpdate(), which must stay paired.
            UndoRedoManager.beginUpdate();
            ladderRung = (LadderRung) rungCell.program.getRung(rungCell.rungIndex);
            prevRung = (LadderRung) rungCell.program.getRung(rungCell.rungIndex - 1);
            // Operands change only when both rungs exist and share a rung number, or when the
            // selected rung's number is negative; the cursor still moves up whenever the rung
            // above exists.
            if (ladderRung != null && prevRung != null && (ladderRung.getRungNumber() == prevRung.getRungNumber() || ladderRung.getRungNumber() < 0)) {
                new RungOperandElement(rungCell.rungIndex, rungCell.column, KeyEvent.VK_UP, true).perform(event);
                new RungOperandElement(rungCell.rungIndex - 1, rungCell.column, KeyEvent.VK_DOWN, true).perform(event);
            }

            if (prevRung != null)
                new CursorMoveAction(new Integer(KeyEvent.VK_UP)).perform(event);

            UndoRedoManager.endUpdate();
        }
    }
}
