package unnamed;

import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcTag;

/**
 * Undoable change of a tag's initial force value. The old value is read at construction.
 */
public final
class TagInitForceValueEdit extends UndoableProjectEdit
{
    private AdcDataType old;
    private AdcDataType neww;
    private AdcDataType tempNew;
    private AdcTag ivTag = null;

    public TagInitForceValueEdit(AdcTag tag, AdcDataType newValue)
    {
        super();

        this.ivTag = tag;
        this.tempNew = newValue;

        // The edit must be built before the tag changes, or undo restores the new value.
        this.old = this.ivTag.getInitForceValue();
        this.neww = this.tempNew;
    }


    /* Abstract methods implementation
     */

    public final void redo()
    {
        // First do the base class processing
        super.redo();
        // Then perform the operation
        AdcTag.applyInitForceValue(this.ivTag, this.neww);
    }
     

    public final void undo()
    {
        // First do the base class processing
        super.undo();
        // Then undo the operation
        AdcTag.applyInitForceValue(this.ivTag, this.old);
    }

}
