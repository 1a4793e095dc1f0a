package unnamed;

import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcTag;

/**
 * Undoable change of a tag's initial value. The old value is read when the edit is built, so the
 * edit must be built before the tag is changed.
 */
public final
class TagInitValueEdit extends UndoableProjectEdit
{
    private AdcDataType old;
    private AdcDataType neww;
    private AdcDataType tempNew;
    private AdcTag ivTag = null;

    public TagInitValueEdit(AdcTag tag, AdcDataType newValue)
    {
        super();

        this.ivTag = tag;
        this.tempNew = newValue;

        // Undo restores this captured value, whatever the tag holds at undo time.
        this.old = this.ivTag.getInitValue();
        this.neww = this.tempNew;
    }


    /* Abstract methods implementation
     */

    public final void redo()
    {
        // First do the base class processing
        super.redo();
        // Then perform the operation
        AdcTag.applyInitValue(this.ivTag, this.neww);
    }
     

    public final void undo()
    {
        // First do the base class processing
        super.undo();
        // Then undo the operation
        AdcTag.applyInitValue(this.ivTag, this.old);
    }
}
