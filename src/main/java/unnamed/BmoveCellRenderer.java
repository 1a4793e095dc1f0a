/*
 * Table cell renderer that shows each cell's value as its matching label from a lookup combo box.
 * It greys the cell out while the editor's option button is selected and the selector's current
 * item does not allow rollover.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_BMOVE_Editor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class BmoveCellRenderer extends DefaultTableCellRenderer
{
	private ValueComboBox lookup = null;

	private AdcInst_BMOVE_Editor editor;

	public BmoveCellRenderer(AdcInst_BMOVE_Editor editor, ValueComboBox lookup)
	{
		super();
		this.editor = editor;
		this.lookup = lookup;
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
					boolean focused, int row, int column)
	{
		ValueComboBox pvc;
		int index;
		Object disp;

		// Show the label that belongs to the value, or the first label
		pvc = lookup;
		// indexOf compares with equals; a value not among the lookup values, including null, falls
		// back to label 0, so the labels list must not be empty.
		index = pvc.values.indexOf(value);
		if (index >= 0) {
			ValueComboBox tvc = lookup;
			disp = tvc.labels.get(index);
		} else {
			ValueComboBox tvc = lookup;
			disp = tvc.labels.get(0);
		}
		JLabel l = (JLabel) super.getTableCellRendererComponent(table, disp, selected, focused, row, column);
		AdcInst_BMOVE_Editor tBmoveEditor = editor;
		AdcInst_BMOVE_Editor tmp = editor;

		// Both conditions must hold to disable the cell; otherwise it is enabled with a white
		// background.
		if (tBmoveEditor.optionButton.isSelected()
				&& !HighSpeedIoHelper.isRolloverEnabled((String) tmp.selectorComboBox.getSelectedItem())) {
			l.setEnabled(false);
			l.setBackground(ColorPalette.lightGray);
		}
		else {
			l.setEnabled(true);
			l.setBackground(Color.WHITE);
		}
		return super.getTableCellRendererComponent(table, disp, selected, focused, row, column);
	}
}
