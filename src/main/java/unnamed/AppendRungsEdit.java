/*
 * Undoable edit that appends a set of rungs to a ladder program and removes them again on undo,
 * refreshing the owning panel when one is found. Redo marks the rungs' drive flags before
 * appending, clears them if the program refuses the append, and then throws CannotRedoException.
 * Undo deletes the rungs and clears their flags and elements before passing on to the superclass.
 */
package unnamed;

import java.util.Vector;

import javax.swing.undo.CannotRedoException;

public final class AppendRungsEdit extends RungUndoableEdit {
    private Vector rungs;
    private boolean superRedoEnabled;

    public AppendRungsEdit(GuiRllProgram program, Vector rungs) {
    	this(program, rungs, true);
    }

    private AppendRungsEdit(GuiRllProgram program, Vector rungs, boolean redo) {
    	super(program, rungs);
        this.rungs = rungs;
        this.superRedoEnabled = true;
    }

    @Override
    public void undo() {
        this.program.deleteRungs(this.rungs);
        RungUtils.clearDriveFlags(this.rungs);
        RungUtils.clearElements(this.rungs);
        ComponentPanel panel = this.findWindow();
        if (panel != null) {
            panel.refresh();
        }
        super.undo();
    }

    @Override
    public void redo() {
        RungUtils.markDriveFlags(this.rungs);
        boolean appended;
        if((appended = this.program.appendRungs(this.rungs)) == false) {
            RungUtils.clearDriveFlags(this.rungs);
        }

        if(appended) {
        	RungUtils.applyElements(this.rungs);
            ComponentPanel panel = this.findWindow();
            if(panel != null) {
                panel.refresh();
            }

            // superRedoEnabled is set true in the constructor, so the superclass redo runs after
            // every successful append.
            if(this.superRedoEnabled) {
                super.redo();
            }

        } else {
            throw new CannotRedoException();
        }
    }

    @Override
    public String getPresentationName() {
        return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "INSERT_RUNG");
    }
}
