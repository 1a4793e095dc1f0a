/*
 * Action listener that asks the SHFT instruction editor it was built with to refresh on every
 * action event, whatever its source.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_SHFT_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ShiftEditorRefreshListener
    implements ActionListener
{
    private AdcInst_SHFT_Editor editor;
    
    public ShiftEditorRefreshListener(AdcInst_SHFT_Editor editor)
    {
        super();
        this.editor = editor;
    }
    
    /**
     * @see ActionListener#actionPerformed(ActionEvent)
     */
    @Override
    public final void actionPerformed(ActionEvent ae)
    {
        editor.refresh();
    }

}
