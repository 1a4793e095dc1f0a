/*
 * Makes the ASTAT editor refresh itself on any action event, whatever its source.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_ASTAT_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class AstatRefreshListener implements ActionListener {
	private AdcInst_ASTAT_Editor editor;

	public AstatRefreshListener(AdcInst_ASTAT_Editor editor) {
		this.editor = editor;
	}

	public final void actionPerformed(ActionEvent event) {
		this.editor.refresh();
	}
  }
