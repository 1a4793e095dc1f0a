package unnamed;

import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEditSupport;

final class UndoableCompoundSupport extends UndoableEditSupport {
    private UndoRedoManager document;

    private UndoableCompoundSupport(UndoRedoManager jd, byte B) {
        super();
        this.document = jd;
    }

    /**
     * Creates and returns an instance of CompoundEdit.
     *
     * @return a CompoundEdit
     */

    @Override
    protected final CompoundEdit createCompoundEdit() {
        // Every compound edit is an UndoBatch bound to the document.
        return new UndoBatch(this.document);
    }

    /** Resets the update level and drops the current compound edit. */

    void resetCompound() {
        // The edit is dropped without being ended or undone.
        this.updateLevel = 0;
        this.compoundEdit = null;
    }

    /**
     * Ends the compound edit and, once the outermost level is left, undoes and
     * discards it.
     */
    synchronized void endCompound() {
        // A null compound edit means no update is open, so there is nothing to end.
        if (this.compoundEdit == null)
            return;
        if (this.compoundEdit.isInProgress())
            this.compoundEdit.end();
        // When the outermost level is left, the edit is undone, so its changes are rolled back
        // rather than kept.
        this.updateLevel--;
        if (this.updateLevel == 0) {
            this.compoundEdit.undo();
            this.compoundEdit.die();
            this.compoundEdit = null;
        }
    }

    /**
     * Ends the update normally while the compound edit is in progress; otherwise
     * ends it through {@link #endCompound()}.
     */

    @Override
    public final synchronized void endUpdate() {
        if (this.compoundEdit == null)
            return;
        // While the edit is still in progress, the normal UndoableEditSupport handling of end and
        // nesting applies.
        if (this.compoundEdit.isInProgress()) {
            super.endUpdate();
        } else
            endCompound();
    }

    UndoableCompoundSupport(UndoRedoManager manager) {
        this(manager, (byte) 0);
    }
}
