/*
 * Action listener that, on every action event from any source, asks the bit table of the ABSENC
 * editor it was built with to repaint.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_ABSENC_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class AbsencEditorRepaintListener
    implements ActionListener
{
    private AdcInst_ABSENC_Editor editor;
    
    public AbsencEditorRepaintListener(AdcInst_ABSENC_Editor editor)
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
        // The event is not inspected, so any control bound to this listener causes the same
        // repaint.
        editor.bitTable.repaint();
    }

}
