package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Represents the DOWN action in various locations in the PAC.
 */
public class RungDownAction extends EditAction
{

  /** the singleton instance. */
  private static RungDownAction instance = null;

  /**
   * Returns the one and only instance of <code>RungDownAction</code>
   *
   * @return the one and only instance <code>RungDownAction</code>
   */
  public static synchronized RungDownAction getInstance()
  {

    // If the instance is null then create it
    if (instance == null)
    {
      // The method is synchronized, so concurrent first calls still create only one instance.
      instance = new RungDownAction();
    }
    return instance;

  }

  /** Class constructor */
  protected RungDownAction()
  {
    // Super class constructor.
    super(ResourceUtil.getText("apps/uilabels/AdcActions", "DOWN_MI"));

    // Set the accelerator key.
    this.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
      KeyEvent.VK_DOWN,
      ActionEvent.CTRL_MASK
    ));

    // Institute the property changed listeners.
    PlcManager.addPropertyChangeListener(
      new RefreshOnPropertyChange(this)
    );
  }

  /**
   * Performs the DOWN action on the current selection.
   *
   * @param e the event that triggered the action.
   */
  public final void perform(ActionEvent e)
  {

    /**
     * Must have a valid selection cell, need to verify that the operand
     * can be added to the rung.
     */
    RungCell cell = getSelectionCell();
    if (cell != null)
    {
      // Undo grouping starts only after both checks pass, so a rejected press records nothing and
      // the cursor stays put.
      if (RungUtils.isPositionAllowed(cell.program, cell.rungIndex, cell.column))
      {

        // Begin the undo/redo action.
        UndoRedoManager.beginUpdate();

        // Get the selected rung
        LadderRung rung = (LadderRung) cell.program.getRung(cell.rungIndex);
        // A null rung skips all edits, but the cursor move and endUpdate still run.
        if (rung != null)
        {
          // If this is the last sub-rung and rung size
          // less than max size then add a sub-rung
          LadderRung rung2 = (LadderRung)cell.program.getRung(cell.rungIndex+1);
          int rungCount = cell.program.sizeOfRungs();
          if(rung2==null ||
             rung.getRungNumber() != rung2.getRungNumber())
          {
             if(cell.program.sizeOfRungs() < SystemSettings.getMaxRungs() )
             {
                new RungEvaluator(cell.program,cell.rungIndex,cell.column).perform(e);
             }
          }

          // rung2 and rungCount were both read before the evaluator ran, so any rung just added
          // is not counted. The two joins are the ends of one link: down from this cell, and up
          // into the same column of the next rung.
          if ((rung2!=null && rung2.isSubRung()) ||
              (rungCount < SystemSettings.getMaxRungs()))
          {
             // Join the current top section of selected rung with line
             new RungOperandElement(rung,cell.column,KeyEvent.VK_DOWN,true).perform(e);

             // Add the join to the down rung
             new RungOperandElement(cell.rungIndex+1,cell.column,KeyEvent.VK_UP,true).perform(e);
          }
        }

        // Move the cursor down
        new CursorMoveAction(new Integer(KeyEvent.VK_DOWN)).perform(e);

        // End the undo/redo action.
        UndoRedoManager.endUpdate();
      }
    }
  }

}
