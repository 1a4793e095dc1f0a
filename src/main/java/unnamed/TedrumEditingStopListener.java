package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_TEDRUM_Editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * On any action, tells the button cell editor to stop editing through fireEditingStopped, so the
 * current cell edit ends.
 */
final class TedrumEditingStopListener implements ActionListener{

		private ButtonCellEditor table;

		TedrumEditingStopListener(ButtonCellEditor table, AdcInst_TEDRUM_Editor editor) {
			this.table = table;
		}

		@Override
		public final void actionPerformed(final ActionEvent e) {
			table.fireEditingStopped();
		}

	}
