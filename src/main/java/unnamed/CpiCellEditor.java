package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_CPI_Editor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

// table cell editor class for parameter table
final public class CpiCellEditor extends AbstractCellEditor
	implements ActionListener, TableCellEditor
{
	/**
	 * One field serves every cell and is re-primed with each cell's value when editing starts.
	 */
	private ValueControl valueField;
	private AdcInst_CPI_Editor editor;
	
	// constructor
	public CpiCellEditor(AdcInst_CPI_Editor ed, ValueControl vc)
	{
		super();
		editor = ed; valueField = vc;
		// The field's action event ends the edit through actionPerformed.
		valueField.addActionListener(this);
	}

	/*
	** AbstractCellEditor Methods
	*/

	// always active
	@Override
	public final boolean isCellEditable(EventObject e)  { return true; }
	// value of field
	@Override
	public final Object getCellEditorValue()  { return valueField.getValue(); }

	// TableCellEditor methods
	// component needed to render the cell
	@Override
	public final Component getTableCellEditorComponent(JTable table, Object value,
		boolean isSelected, int row, int column)
	{
		// setup editor to affect table
		AdcInst_CPI_Editor.prepareEditor(editor);
		// default value
		ValueControl vc = valueField;
		// The cell's current value becomes the field's starting value.
		vc.setDefaultValue(value);
		return (Component) vc;
	}

	// gets called from table
	@Override
	public final boolean stopCellEditing()
	{
		// The field is refreshed before super.stopCellEditing notifies listeners, which then read
		// getCellEditorValue.
		valueField.refresh();
		return super.stopCellEditing();
	}
		
	/*
	** Action Listener Methods
	*/

	// stop editing when the field fires an action
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		// An action from the field commits the edit the same way the table does.
		stopCellEditing();
	}
}
