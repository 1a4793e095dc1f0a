package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_ASTAT_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This listens to editor actions performed on the AdcInst_ASTAT_Editor panel.
 */
public final class AstatEditorListener implements ActionListener {

	/**
	 * The ASTAT editor panel this listener was built for; set once in the constructor.
	 */
	private AdcInst_ASTAT_Editor editor;

	/** Constructor */
	public AstatEditorListener (AdcInst_ASTAT_Editor ed) { editor = ed; }

	public final void actionPerformed(ActionEvent e) {
		
	}

}
