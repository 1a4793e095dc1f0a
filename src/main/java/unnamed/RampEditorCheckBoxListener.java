/*
 * Action listener for the RAMP editor that asks the editor to update its controls, but only when
 * the event comes from a check box.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_RAMP_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

public final class RampEditorCheckBoxListener
    implements ActionListener
{
    private AdcInst_RAMP_Editor editor;
    
    public RampEditorCheckBoxListener(AdcInst_RAMP_Editor editor)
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
        if (ae.getSource() instanceof JCheckBox)
        {
            editor.updateControls();
        }
    }

}
