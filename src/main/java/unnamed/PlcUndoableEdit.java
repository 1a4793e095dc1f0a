package unnamed;

import com.renlalio.common.model.plc.AdcPlc;

/**
 * An undoable edit that posts a dirty event for a PAC when undone.
 *
 */

final class PlcUndoableEdit extends DirtyFlagEdit
{
    /**
     * Undo only posts a change notice for this PAC and restores no state. Redo does nothing.
     */
    private AdcPlc plc;

    /**
     * Creates a new undoable edit to register a dirty edit when undone.
     *
     * @param plc Specific module currently being edited.
     */

    PlcUndoableEdit(AdcPlc plc)
    {
        super();
        this.plc = plc;
    }

    /**
     * Creates and posts a dirty event for the module.
     */

    @Override
    public final void undo()
    {
        // Post a dirty update for the module being edited
        ListenerRegistry.dispatchOnEdt(this.plc, 33, Integer.valueOf(1));
    }

    /**
     * Does nothing.
     */

    @Override
    public final void redo()
    {
    }
}
