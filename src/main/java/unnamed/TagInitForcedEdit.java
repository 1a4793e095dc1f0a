package unnamed;

import com.renlalio.common.model.tag.AdcTag;

/**
 * Undoable change of a tag's initial forced flag. Either Boolean may be null and is stored as
 * given.
 */
public final
class TagInitForcedEdit extends UndoableProjectEdit
{
    private Boolean old;
    private Boolean neww;
    private Boolean tempNew;
    private AdcTag ivTag = null;

    public TagInitForcedEdit(AdcTag tag, Boolean newValue)
    {
        super();

        this.ivTag = tag;
        this.tempNew = newValue;

        // The edit must be built before the tag changes, or undo restores the new flag.
        this.old = this.ivTag.getInitForced();
        this.neww = this.tempNew;
    }


    /* Abstract methods implementation
     */

    public final void redo()
    {
        // First do the base class processing
        super.redo();
        // Then perform the operation
        AdcTag.applyInitForced(this.ivTag, this.neww);
    }
     

    public final void undo()
    {
        // First do the base class processing
        super.undo();
        // Then undo the operation
        AdcTag.applyInitForced(this.ivTag, this.old);
    }

}
