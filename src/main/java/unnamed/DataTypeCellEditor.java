/*
 * Lets the user pick a tag's data type from a combo box and keeps the row's value cell in step
 * with that choice. getTableCellEditorComponent fills the combo with the row view's types that
 * TagUtils.isUserType accepts and remembers the row. getCellEditorValue reads the chosen code and,
 * for that same remembered row, replaces the cell in column 7 when its kind does not fit the new
 * type. Swing calls the first method before the second, which the shared row field relies on.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor for tag values
 */
final class DataTypeCellEditor extends AbstractCellEditor implements TableCellEditor {
	/** combo box editor */
	private ValueComboBox editor;
	/** current table row */
	private int row;
	/** parent dialog */
	private TagDefinitionDialog dialog;

	DataTypeCellEditor(TagDefinitionDialog dialog) {
        this.editor = new ValueComboBox();
		this.dialog = dialog;
	}

	@Override
	public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		this.row = row;
		ModuleView source = (ModuleView)dialog.tags.get(row);
		List validOps = new ArrayList();
        for(Iterator iterator = source.getView().getTypes().iterator(); iterator.hasNext();) {
            Integer op = (Integer)iterator.next();
            if(TagUtils.isUserType(op.intValue()))
                validOps.add(op);
        }

		// Names are built in validOps order, so the label at index i belongs to the type code at
		// index i.
		List names = new ArrayList();
		for(Iterator iterator = validOps.iterator(); iterator.hasNext();)
            names.add(AdcTag.getDisplayDataType(((Integer)iterator.next()).intValue()));

        editor.setItems(null, (ArrayList)names, (ArrayList)validOps);
		editor.setDefaultValue(value);
		return (Component)(editor);
    }

	@Override
	public final Object getCellEditorValue() {
		Integer value = (Integer)editor.getValue();
		ValueCell cell = (ValueCell)dialog.tagTable.getValueAt(row, 7);
        Object oldValue = cell.value;

		// Only the first matching branch runs, and a cell already of the fitting kind keeps its
		// value. Int32 is tested before integral, so a code that both accept gets a
		// LongRangeConstraint.
		if(TagUtils.isBitType(value.intValue()) &&
           !(cell instanceof BooleanCheckBoxCell)) {
			// Any non-zero number gives true, so "5" becomes checked and "0" unchecked.
			boolean bit = AdcDataType.ParseNumber(oldValue.toString()).doubleValue() != 0.0D;
			dialog.tagTable.setValueAt(new BooleanCheckBoxCell(bit), row, 7);
		}
		else if(TagUtils.isInt32Type(value.intValue()) &&
                !(cell instanceof LongRangeConstraint)) {
			Long longval;
			// A value that is not a Number, such as text, restarts at 0.
			if(!(oldValue instanceof Number))
				longval = new Long(0L);
            else
				longval = new Long(((Number)oldValue).longValue());
			dialog.tagTable.setValueAt(new LongRangeConstraint(longval), row, 7);
		}
		else if(TagUtils.isIntegralType(value.intValue()) &&
                !(cell instanceof NumericTagField)) {
			Integer integer;
			if(!(oldValue instanceof Number))
				integer = new Integer(0);
            else
				integer = new Integer(((Number)oldValue).intValue());
			dialog.tagTable.setValueAt(new NumericTagField(integer), row, 7);
		}
		else if(TagUtils.isFloat32Type(value.intValue()) &&
                !(cell instanceof FloatCellEditor)) {
			Float f;
			if(!(oldValue instanceof Number))
				f = new Float(0.0D);
            else
				f = new Float(((Number)oldValue).floatValue());
			dialog.tagTable.setValueAt(new FloatCellEditor(f), row, 7);
		}
		else if(TagUtils.isStringType(value.intValue()) &&
                !(cell instanceof ColumnRenderer)) {
			// A string cell starts with empty text and drops the old value.
			dialog.tagTable.setValueAt(new ColumnRenderer(dialog, ""), row, 7);
		}
		return (Object)value;
	}
}
