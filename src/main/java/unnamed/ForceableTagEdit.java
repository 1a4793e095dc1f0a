package unnamed;

import com.renlalio.common.model.tag.AdcTag;

/**
 * An undoable record of a project change.
 */
public final class ForceableTagEdit extends UndoableProjectEdit {
    /**
     * The <code>AdcTag</code> being changed.
     */
    private AdcTag tag = null;

    /**
     * Whether the tag was forceable before change.
     */
    private Boolean forceableBefore = null;

    /**
     * The value passed in when the edit was created
     */
    private Boolean initialValue = null;

    /**
     * The value after the change is made
     */
    private Boolean valueAfter = null;

    /**
     * Creates a new <code>ForceableTagEdit</code> that records the new forceable value of the tag.
     *
     * @param tag the <code>AdcTag</code> being changed
     * @param value the new forceable value of the <code>AdcTag</code>
     */
    public ForceableTagEdit(final AdcTag tag, final Boolean value) {
        this.tag = tag;
        this.initialValue = value;
        // Read the current flag here, before any apply, so undo can restore it; the constructor
        // itself never applies the new value.
        this.forceableBefore = this.tag.isForceable();
        // Redo always reapplies this value, so repeated undo/redo cycles keep toggling between the
        // same two states.
        this.valueAfter = this.initialValue;
    }

    /**
     * Performs a redo on this <code>ForceableTagEdit</code>, applying the new forceable value.
     */
    @Override
    public final void redo() {
        super.redo();
        // The base class is updated before the tag itself changes.
        AdcTag.applyForceable(tag, valueAfter);
    }

    /**
     * Performs an undo on this <code>ForceableTagEdit</code>, restoring the previous forceable value.
     */
    @Override
    public final void undo() {
        super.undo();
        // Puts back the flag captured at construction, whatever it has become since.
        AdcTag.applyForceable(tag, forceableBefore);
    }
}
