package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_NOE_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class InstEditorActionListener implements ActionListener {
    private AdcInst_NOE_Editor instEditor;   // The editor this listener belongs to

    /**
     * Create the listener for the given instruction editor.
     *
     * @param instGUI The editor which contains the control we are watching.
     */
    public InstEditorActionListener(AdcInst_NOE_Editor instGUI) {
    /* Save the parameters for later */
        this.instEditor = instGUI;
    }

    /**
     * Does nothing.
     */
    public final void actionPerformed(ActionEvent e) {
    }
}
