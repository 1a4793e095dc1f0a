package unnamed;

import java.util.Iterator;

import javax.swing.undo.CannotRedoException;

/**
 * Add a new sub-rung
 */
public final class RungInsertEdit extends RungUndoableEdit {
  /** Rung number for base rung */
  private int rungNumber;
  /** Rung number for sub rung */
  private int subRungNumber;
  /** Old rung */
  private LadderRung oldRung;
  /** New rung */
  private LadderRung newRung;
  /** index of new rung location */
  private int rungIndex, rungSize;

  /**
   * Create new sub-rung
   */
  public RungInsertEdit(GuiRllProgram p, int rung) {
    super(p);
    // Hold the current rung number and the new sub-rung number
    rungIndex = rung;
    // The rung at the given index must be a LadderRung.
    oldRung =  (LadderRung)program.getRung(rungIndex);
    rungNumber = oldRung.getRungNumber();
    // The new rung takes the old rung's number and used length (its slots run to the maximum),
    // and the next sub-rung number. For example, sub-rung 2 gives 3.
    subRungNumber = oldRung.getSubRungNumber() + 1;
    rungSize = oldRung.getLastUsedIndex() + 1;

    newRung = new LadderRung(rungNumber, rungSize - 1);
    newRung.setSubRungNumber(subRungNumber);

    saveRung(newRung);
  }


  /**
   * Undo
   */
  public final void undo() {
    // Undo mirrors redo. A rung number of -1 or less was inserted at rungIndex+1, so that position
    // is removed; otherwise the appended rung itself is deleted.
    if (rungNumber > -1)
    	program.deleteRung(newRung);
    else
    	program.removeRung(rungIndex+1);
    	
    super.undo();
  }

  /*
   * Redo
   */
  public final void redo() {
    // The disabled flag is copied from the first rung with the same rung number, if there is one.
    Iterator i = program.getRungs().iterator();
    while (i.hasNext()) {
    	Rung r = (Rung)i.next();
      if (r.getRungNumber() == rungNumber){
        newRung.setDisabled(r.getDisabled());
        break;
      }
    }
    
    boolean added;
    
    if (rungNumber > -1) {
    	// Existing rung, so try to attach the sub rung
    	added = program.appendRung(newRung);
    } else {
    	// A brand new rung, so add it to the project
       program.addRung(rungIndex+1, newRung);	
       added = true;
    }
  	// When the append fails, CannotRedoException is thrown before super.redo, so the edit state is
  	// unchanged.
  	if (added) {
      if (oldRung != null) {
        // Every cell is cleared if used and then initialised, so a re-added rung starts empty on
        // each redo.
        for (int cell = 0; cell < rungSize; cell++) {
          if (newRung.hasInstruction(cell)) {
            newRung.deleteInstruction(cell);
          }
          newRung.setInstructionType(7, cell);
        }
      }
      super.redo();
    } else {
      throw new CannotRedoException();
    }
  }
  public String getPresentationName() {
    return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_SUBRUNG");
  }

}
