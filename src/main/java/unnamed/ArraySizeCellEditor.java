package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Editor that allows the user to change the array bounds of a memory tag.
 */
final class ArraySizeCellEditor extends AbstractCellEditor implements TableCellEditor {

	private NumberField editorComponent;
	private TagDefinitionDialog owner;

	/**
	 * Constructs a new array size cell editor.
	 */
	ArraySizeCellEditor(TagDefinitionDialog owner) {
		// Entered values are limited to 1 through 65535.
		this.editorComponent = new NumberField(false, Integer.valueOf(1),
				Integer.valueOf(65535));
		this.owner = owner;
	}

	/**
	 * Returns the editor component object that will be used for editing the
	 * value of the given table cell.
	 */
	@Override
	public final Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		// The cell's current value becomes the default, so leaving the field empty keeps it.
		this.editorComponent.setDefaultValue(value);
		return this.editorComponent;
	}

	/**
	 * Returns the entered value, or the default value if none was entered.
	 */
	@Override
	public final Object getCellEditorValue() {
		Object value = this.editorComponent.getValue();
		return value != null ? value : this.editorComponent.getDefaultValue();
	}

	/**
	 * Returns true if the clicked cell is an array dimension column that the
	 * row's data type supports.
	 * 
	 * @param e The event that triggered the request to edit, possibly null.
	 * 
	 * @return True if editable, false if not.
	 */
	@Override
	public final boolean isCellEditable(EventObject e) {
		boolean editable = false;
		// Editability is decided from the clicked point, or from the lead cell when not started by a mouse.
		int r;
		int c;
		if (e instanceof MouseEvent) {
			MouseEvent m = (MouseEvent) e;
			Point p = m.getPoint();
			r = this.owner.tagTable.rowAtPoint(p);
			c = this.owner.tagTable.columnAtPoint(p);
		} else {
			r = this.owner.tagTable.getSelectionModel().getLeadSelectionIndex();
			c = this.owner.tagTable.getColumnModel().getSelectionModel().getLeadSelectionIndex();
		}
		if (r < 0 || c < 0) {
			return false;
		}
		// Row and column are view indices, and column 2 holds the integer type code. Column 6 is
		// editable for array types, column 5 only for 2-D types; moving columns changes which
		// cells these checks hit.
		int dataType = ((Integer) this.owner.tagTable.getValueAt(r, 2)).intValue();
		if ((c == 6 && TagUtils.isArrayTypeCode(dataType))
				|| (c == 5 && TagUtils.is2DType(dataType))) {
			editable = true;
		}
		return editable;
	}

}
