package unnamed;

import com.renlalio.common.model.tag.AdcDataType.DisplayFormat;
import com.renlalio.common.model.tag.AdcTag;

/**
 * Undoable change of a tag's default display format. The old format is read at construction.
 */
public final
class TagDisplayFormatEdit extends UndoableProjectEdit
{
    private DisplayFormat old;
    private DisplayFormat neww;
    private DisplayFormat tempNew;
    private AdcTag ivTag = null;

    public TagDisplayFormatEdit(AdcTag tag, DisplayFormat newValue)
    {
        super();

        this.ivTag = tag;
        this.tempNew = newValue;

        // The edit must be built before the tag's format is changed, or undo restores the new
        // format.
        this.old = this.ivTag.getDefaultFormat();
        this.neww = this.tempNew;
    }


    /* Abstract methods implementation
     */

    public final void redo()
    {
        // First do the base class processing
        super.redo();
        // Then perform the operation
        AdcTag.applyDefaultFormat(this.ivTag, this.neww);
    }
     

    public final void undo()
    {
        // First do the base class processing
        super.undo();
        // Then undo the operation
        AdcTag.applyDefaultFormat(this.ivTag, this.old);
    }

}
