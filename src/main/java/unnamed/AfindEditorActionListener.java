/*
 * Routes every action event to handleAction on the AFIND editor given at construction; the event's
 * source and command are not read.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_AFIND_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class AfindEditorActionListener implements ActionListener {
	
	private AdcInst_AFIND_Editor editor;
	
	public AfindEditorActionListener(AdcInst_AFIND_Editor editor) {
		super();
		this.editor = editor;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		editor.handleAction();
	}
	
}
