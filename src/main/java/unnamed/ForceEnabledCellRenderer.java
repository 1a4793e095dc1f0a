package unnamed;

import com.renlalio.common.model.tag.AdcDataType;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the Value, Edit and Force columns of a data view panel. Boolean cells are drawn by
 * the panel's check box renderer, with the force-enabled image beside the box of a tag the PAC
 * holds force-enabled; data values are shown in the display format of their row (column 6), and
 * the Value column of a row whose Force is ticked carries the lock icon.
 */
final class ForceEnabledCellRenderer extends DefaultTableCellRenderer {
	private ImageIcon lockIcon = new ImageIcon(ResourceUtil.loadImage("apps/images/lock_forced.png"));
	private ForceEnabledIcon forceEnabledIcon = new ForceEnabledIcon(this);
	private DataViewPanel owner;

	public ForceEnabledCellRenderer(DataViewPanel owner) {
		this.owner = owner;
	}

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
		if (value instanceof Boolean) {
			owner.tagRenderer.setIcon(owner.isTagForced(owner.getRowTag(row)) ? forceEnabledIcon : null);
			return owner.tagRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
		}
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
		Object format = table.getModel().getValueAt(table.convertRowIndexToModel(row), 6);
		if (value instanceof AdcDataType && format instanceof Integer) {
			setText(((AdcDataType) value).toFormattedString(((Integer) format).intValue()));
		}
		// The lock shows only in the Value column of rows whose Force (column 4) is ticked, so a
		// reused component does not keep a stale icon.
		if (table.convertColumnIndexToModel(col) == 2 && Boolean.TRUE.equals(table.getModel().getValueAt(table.convertRowIndexToModel(row), 4))) {
			setIcon(lockIcon);
		} else {
			setIcon(null);
		}
		return this;
	}
}
