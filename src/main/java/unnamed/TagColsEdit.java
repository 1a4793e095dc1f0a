/*
 * Undoable change to a tag's column count. The constructor records the tag's current column count
 * and the current runtime-edit mode. redo applies the new count, sets the mode to 2 and recomputes
 * the tag's Modbus range. undo puts back the old count and the recorded mode, then recomputes the
 * range again.
 */
package unnamed;

import com.renlalio.common.model.security.AdcAllowedModes;
import com.renlalio.common.model.tag.AdcTag;

public final
class TagColsEdit extends UndoableProjectEdit
{
    private int oldCols = -1;
    private int newCols = -1;
    private int tempNew = -1;
    private int oldRunTimeEdit = -1;
    private AdcTag ivTag = null;

    public TagColsEdit(AdcTag tag, int newValue)
    {
        super();

        this.ivTag = tag;
        this.tempNew = newValue;

        // Read at construction, so the edit must be built before the tag changes.
        this.oldCols = this.ivTag.getNumCols();
        this.newCols = this.tempNew;
        // Recorded when the edit is built, so undo brings back the mode from that moment, not from
        // just before redo.
        this.oldRunTimeEdit = AdcAllowedModes.IsRunTimeEditAllowed();
    }


    /* Abstract methods implementation
     */

    public final void redo()
    {
        // First do the base class processing
        super.redo();
        // Then perform the operation
        AdcTag.applyNumCols(this.ivTag, this.newCols);
        AdcAllowedModes.SetRunTimeAllowed(2);
        // Recomputed after the count changes, so the range follows the new size.
        AdcTag.applyModbusRange(this.ivTag);
        
    }


    public final void undo()
    {
        // First do the base class processing
        super.undo();
        // Then undo the operation
        AdcTag.applyNumCols(this.ivTag, this.oldCols);
        AdcAllowedModes.SetRunTimeAllowed(this.oldRunTimeEdit);
        // Recomputed once more after restoring, so the range matches the old size again.
        AdcTag.applyModbusRange(this.ivTag);
    }

}
