/*
 * Table cell renderer that shows data operands by their tag name data and other values in their
 * string form. The default renderer then draws the result.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class TagNameCellRenderer extends DefaultTableCellRenderer {

    TagNameCellRenderer(HsModulePanel owner) {
    }

    /**
     * @see javax.swing.table.DefaultTableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// Null stays null rather than becoming the text "null", and the converted value replaces
		// the parameter before the superclass call.
		value = (value instanceof AdcDataOperand) ? ((AdcDataOperand)value).getTagNameData(): (value == null ? null : String.valueOf(value));

	
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);	
    }
}
