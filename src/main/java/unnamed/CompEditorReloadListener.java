/*
 * Swing action listener that reacts to any action by asking the bound COMP editor to refresh; the
 * event's details are never read.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_COMP_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class CompEditorReloadListener implements ActionListener {
	private AdcInst_COMP_Editor editor;
	
	public CompEditorReloadListener(AdcInst_COMP_Editor adcInst_COMP_Editor) {
		this.editor = adcInst_COMP_Editor;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent e) {
		// Every action event ends in the same refresh call, whatever its source or command.
		this.editor.refresh();
	}
}
