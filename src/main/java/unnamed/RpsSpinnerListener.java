/*
 * Rebuilds the RPS editor's table when the spinner's value changes.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_RPS_Editor;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class RpsSpinnerListener implements ChangeListener {

	private AdcInst_RPS_Editor editor;

	public RpsSpinnerListener(AdcInst_RPS_Editor editor) {
		this.editor = editor;
	}

	public final void stateChanged(ChangeEvent event) {
		NumericSpinner spinner = (NumericSpinner)event.getSource();
		// Only non-null values up to 16 trigger the rebuild, so 17 leaves the table unchanged. The
		// value must be an Integer.
		if (spinner.getValue() != null && ((Integer)spinner.getValue()).intValue() <= 16) {
			AdcInst_RPS_Editor rpsEditor = this.editor;
			EditableTable table = this.editor.editableTable;
			rpsEditor.updateTable(table);
		}
	}
}
