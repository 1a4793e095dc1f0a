/*
 * Routes action events from the instruction editor's controls by comparing the event source.
 * Either input field goes to the input-change handler, the selector goes to its own handler, and
 * any other source goes to the fallback handler.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_AIN_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class AinEditorActionListener implements ActionListener {
	private AdcInst_AIN_Editor editor;

	public AinEditorActionListener(AdcInst_AIN_Editor editor) {
		this.editor = editor;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		if (e.getSource() == editor.firstInput || e.getSource() == editor.secondInput) {
			editor.handleInputChange();
		} else if (e.getSource() == editor.selectorInput) {
			editor.handleSelector();
		} else {
			editor.handleOtherAction();
		}
	}

}
