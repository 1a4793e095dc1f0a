/*
 * Forwards every action event from the control it is registered on to the RMPGEN editor's
 * handleAction, ignoring the event's contents.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_RMPGEN_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class RmpgenEditorListener implements ActionListener
{
    private AdcInst_RMPGEN_Editor editor;

    public RmpgenEditorListener(AdcInst_RMPGEN_Editor editor)
    {
        this.editor = editor;
    }

    @Override
    public final void actionPerformed(ActionEvent event)
    {
        AdcInst_RMPGEN_Editor target;
        (target = this.editor).handleAction();
    }
}
