package unnamed;

import com.renlalio.common.model.tag.AdcTag;

/**
 * Undoable change of a tag's comment. The old comment is read at construction.
 */
public final
class TagCommentEdit extends UndoableProjectEdit
{
    private String old;
    private String neww;
    private String tempNew;
    private AdcTag ivTag = null;

    public TagCommentEdit(AdcTag tag, String newValue)
    {
        super();

        this.ivTag = tag;
        this.tempNew = newValue;

        this.old = this.ivTag.getComment();
        // The new text is checked against the shared policy once, here, so redo applies the
        // checked result. The old comment is kept as read.
        this.neww = AdcTag.checkComment(tag, this.tempNew, AdcTag.commentPolicy);
    }


    /* Abstract methods implementation
     */

    public final void redo()
    {
        // First do the base class processing
        super.redo();
        // Then perform the operation
        AdcTag.applyComment(this.ivTag, this.neww);
    }
     

    public final void undo()
    {
        // First do the base class processing
        super.undo();
        // Then undo the operation
        AdcTag.applyComment(this.ivTag, this.old);
    }

}
