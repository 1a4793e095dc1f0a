/*
 * Lazily creates one shared action that inserts a column into the rung at the active panel's last
 * click point. Each constructed instance registers a RefreshOnPropertyChange listener with
 * PlcManager. The edit is posted for undo only after it applies.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * Represents the top level Insert Column action
 */
public final class InsertColumnAction extends EditAction {
	private static InsertColumnAction instance = null;

	private static String title = "Column";
	private static String shortName = "Column";
	private static String description = "Insert Column";
	
	/**
	 * Synchronized so that concurrent first calls cannot each build an instance and register a
	 * second listener with PlcManager.
	 */
	public static synchronized InsertColumnAction getInstance() {
		if (instance == null) {
			instance = new InsertColumnAction();
		}
		return instance;
	}

	
	/**
	 *  Constructor for the InsertColumnAction object
	 */
	
	protected InsertColumnAction() {
		super(title); 
		this.putValue("SHORTNAME", shortName);
		this.putValue(Action.SHORT_DESCRIPTION, description);

		PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
	}
	
	@Override
	public final void perform(java.awt.event.ActionEvent e) {
		ComponentPanel view = getActiveWindowState();
        Point point = view.getClickPoint();
        int row = view.rowAt(point.y);
    	// The column passed to the edit is one less than the column at the click.
    	int col = view.columnAt(point.x) - 1;
		GuiRllProgram program = view.getProgram();
        Rung rung = program.getRung(row);

        // Only insert while there is room left in the rung
        if (rung.getLastProgrammedElementPosition() < Rung.MAX_POSITION - 3) {
        	InsertColumnEdit edit = new InsertColumnEdit(program, row, col);
            boolean result = edit.apply();
            // An edit that fails to apply is dropped, so nothing is left to undo.
            if (result) {
                UndoRedoManager.postEdit(edit);
            }
        }
	}
}
