/*
 * Action listener that holds a CNTRL editor reference but does nothing when an action event
 * arrives.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_CNTRL_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class NoOpCntrlEditorListener implements ActionListener {
	private AdcInst_CNTRL_Editor editor;
	
	public NoOpCntrlEditorListener(AdcInst_CNTRL_Editor editor) {
		this.editor = editor;
	}

	@Override
	final public void actionPerformed(ActionEvent evt) {
		// Do nothing
	}

}
