/*
 * Base for undoable edits that also run as a Runnable: run calls apply, which performs the edit
 * through redo. canUndo and canRedo always return true.
 */
package unnamed;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;

/*
 * BASE CLASS FOR UNDOABLE EDITS.
 *
 */
public abstract class ProjectUndoBase extends AbstractUndoableEdit implements Runnable {

  private ModuleDropHandler dropHandler = null;

  @Override
  public void run() {
    apply();
  }

  /**
   * Returns false when redo throws CannotRedoException, and logs any other exception before
   * returning false; an IllegalArgumentException is rethrown to the caller.
   */
  public final boolean apply() {
    try {
      redo();
      return true;
    }
    catch (CannotRedoException e) {
      return false;
    }
    catch (IllegalArgumentException e) {
      throw e;
    }
    catch (Exception e) {
      AppLogger.logError(e);
      return false;
    }
  }

  @Override
  public boolean canUndo()  {
    return true;
  }

  @Override
  public boolean canRedo()  {
    return true;
  }
}
