/*
 * Undoable edit of a tag's string length that also sets the global run-time edit setting. Redo
 * sets that setting to 2 and applies the new length. Undo restores the setting and the length
 * captured at construction.
 */
package unnamed;

import com.renlalio.common.model.security.AdcAllowedModes;
import com.renlalio.common.model.tag.AdcTag;

public final class RunTimeEditChange extends UndoableProjectEdit {
    private int newLength;
    private int oldLength;
    private int previousMode;
    private AdcTag tag;
    private int value;

    public RunTimeEditChange(AdcTag t, int v) {
        this.tag = t;
        this.value = v;
        this.oldLength = t.getStrLength();
        this.newLength = this.value;
        // Read when the edit is created, so undo returns to the setting in effect then, whatever
        // it has been set to since.
        this.previousMode = AdcAllowedModes.IsRunTimeEditAllowed();
    }

    public final void redo() {
        super.redo();
        AdcAllowedModes.SetRunTimeAllowed(2);
        AdcTag.applyStrLength(this.tag, this.newLength);
    }

    public final void undo() {
        super.undo();
        AdcAllowedModes.SetRunTimeAllowed(this.previousMode);
        AdcTag.applyStrLength(this.tag, this.oldLength);
    }
}
