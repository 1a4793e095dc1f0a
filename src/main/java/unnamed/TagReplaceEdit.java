package unnamed;

import com.renlalio.common.model.tag.AdcTag;

/**
 * Undoable replacement of a tag's state using two clones taken when the edit is built.
 */
public final
class TagReplaceEdit extends UndoableProjectEdit
{
    private AdcTag oldFirst = null;
    private AdcTag oldSecond = null;
    private AdcTag newFirst = null;
    private AdcTag newSecond = null;
    private AdcTag ivTag = null;

    public TagReplaceEdit(AdcTag tag, AdcTag newFirst, AdcTag newSecond)
    {
        super();

        this.ivTag = tag;
        this.newFirst = newFirst;
        this.newSecond = newSecond;

        // clone old
        this.oldFirst = (AdcTag) this.newFirst.clone();
        // newFirst and newSecond must both be non-null, or construction throws. Redo applies the
        // second clone and undo applies the first.
        this.oldSecond = (AdcTag) this.newSecond.clone();
    }


    /* Abstract methods implementation
     */

    public final void redo()
    {
        // First do the base class processing
        super.redo();
        // Then perform the operation
        AdcTag.copyFrom(this.ivTag, this.oldSecond);
    }
     

    public final void undo()
    {
        // First do the base class processing
        super.undo();
        // Then undo the operation
        AdcTag.copyFrom(this.ivTag, this.oldFirst);
    }

}
