/*
 * Action listener that keeps a reference to an ABSENC editor, but whose handler does nothing with
 * any action event it receives.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_ABSENC_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class AbsencEditorNoOpListener
    implements ActionListener
{
    private AdcInst_ABSENC_Editor editor;
    
    public AbsencEditorNoOpListener(AdcInst_ABSENC_Editor editor)
    {
        super();
        this.editor = editor;
    }
    
    /**
     * @see ActionListener#actionPerformed(ActionEvent)
     */
    @Override
    public final void actionPerformed(ActionEvent ae) {}

}
