/*
 * Action that removes the table's selected rows, wrapping the removal between UndoRedoManager
 * begin and end update calls.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class HandlerAction extends AbstractAction {

  /* Instance Variables */
  private DataViewTable parent;

  HandlerAction(final DataViewTable t) {
    super();
    parent = t;
  }

  @Override
  public void actionPerformed(ActionEvent ev) {
    UndoRedoManager.beginUpdate();
    parent.removeSelectedRows();
    UndoRedoManager.endUpdate();
  }
}
