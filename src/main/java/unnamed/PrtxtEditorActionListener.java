/*
 * Action listener for the PRTXT editor. An event from the editor's primary button goes to
 * handlePrimaryButton, and an event from any other source goes to handleOtherAction.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_PRTXT_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class PrtxtEditorActionListener implements ActionListener {

    private AdcInst_PRTXT_Editor editor;

    public PrtxtEditorActionListener(AdcInst_PRTXT_Editor av) {
      editor = av;
    }

    public final void actionPerformed(ActionEvent e) {
		if (e.getSource() == editor.primaryButton)
			editor.handlePrimaryButton();
		else
			editor.handleOtherAction();
    }
}
