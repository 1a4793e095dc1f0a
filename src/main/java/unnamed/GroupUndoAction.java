/*
 * An undoable edit that replays a selection through the grid's mouse handler: redo selects the
 * cell one row above the stored row, and undo selects the stored cell itself.
 */
package unnamed;

final class GroupUndoAction extends RungUndoableEdit {
	private GridComponent model;
	private int row;
	private int column;
	GroupUndoAction(GuiRllProgram view, GridComponent model, int row, int column) { 
		super(view); 
		this.model = model; 
		this.row = row;
		this.column = column;
	}
	public void redo() {
		model.getMouseHandler().selectAt(row - 1, column);
	}
	public void undo() {
		model.getMouseHandler().selectAt(row, column);
	}
}
