/*
 * Renders integer option codes in a table as localized labels. The label map is built from two
 * parallel vectors: codes[0] holds resource keys and codes[1] holds the matching codes at the same
 * index. Foreground and background colors follow the table's selection state.
 */
package unnamed;

import java.awt.Component;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class OptionCellRenderer extends DefaultTableCellRenderer {
	private HashMap labels = new HashMap();
	
	public OptionCellRenderer(DataViewPanel outer, String bundle, Vector codes[]) {
		for (int i = 0; i < codes[0].size(); i++) {
			// Code 1000 maps to the fixed "No Option" label, but it is added only when codes[0] is
			// non-empty.
			labels.put(new Integer(1000), "No Option");
			labels.put(codes[1].get(i), ResourceUtil.getText(bundle, (String)codes[0].get(i)));
		}
	}
	
	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
		// The code is read from the table at row and column, not taken from the value argument. A
		// non-Integer cell value would throw ClassCastException.
		Integer code = (Integer)table.getValueAt(row, col);
		String text = (String)labels.get(code);
		
		// Unknown codes show an empty label
		if (text == null)
			text = new String();
		
		setText(text);
		
		if (isSelected) {
			super.setForeground(table.getSelectionForeground());
			super.setBackground(table.getSelectionBackground());
		} else {
			super.setForeground(table.getForeground());
			super.setBackground(table.getBackground());
		}
		return this;
	}
}
