/*
 * Action listener that holds a VMOVE editor reference but takes no action on any event it
 * receives.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_VMOVE_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class NoOpVmoveEditorListener implements ActionListener {
	private AdcInst_VMOVE_Editor editor;
	
	public NoOpVmoveEditorListener(AdcInst_VMOVE_Editor editor) {
		this.editor = editor;
	}

	@Override
	final public void actionPerformed(ActionEvent evt) {
		// Do nothing
	}

}
