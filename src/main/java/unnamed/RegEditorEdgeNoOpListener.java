/*
 * Keeps the AdcInst_REG_Editor it is given but never reads it, and any action event sent to this
 * listener is dropped.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_REG_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class RegEditorEdgeNoOpListener implements ActionListener {
	private AdcInst_REG_Editor editor;

	public RegEditorEdgeNoOpListener(AdcInst_REG_Editor editor) {
		this.editor = editor;
	}

	/**
	 * Action events on this listener have no effect.
	 */
	public final void actionPerformed(ActionEvent event) {
	}
}
