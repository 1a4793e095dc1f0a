/*
 * Holds a GOTO instruction editor reference but ignores every action event, so a component it is
 * attached to gets a handler that does nothing.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_GOTO_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class GotoEditorNoOpListener implements ActionListener {
	private AdcInst_GOTO_Editor gotoEdit;
	
	public GotoEditorNoOpListener(AdcInst_GOTO_Editor edit) {
		gotoEdit = edit;
	}
	public final void actionPerformed(final ActionEvent e) {	
		// intentionally does nothing
	}
}
