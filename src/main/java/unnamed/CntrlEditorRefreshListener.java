/*
 * Action listener that refreshes the controls of the CNTRL editor it was given on each action
 * event, without reading the event.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_CNTRL_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class CntrlEditorRefreshListener implements ActionListener {
	private AdcInst_CNTRL_Editor editor;
	
	public CntrlEditorRefreshListener(AdcInst_CNTRL_Editor editor) {
		this.editor = editor;
	}

	@Override
	final public void actionPerformed(ActionEvent evt) {
		editor.refreshControls();
	}

}
