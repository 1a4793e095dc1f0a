package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_ABSENC_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_ABSENC;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor for the instruction structure table of the ABSENC
 * instruction editor.
 */
public final class InstrCellEditor extends AbstractCellEditor implements ActionListener, TableCellEditor
{
	private ValueControl editorComponent;

	// containing component
	private AdcInst_ABSENC_Editor editor;
	
	public InstrCellEditor(AdcInst_ABSENC_Editor editor, ValueControl editor_component)  
	{
		// remember containing component
		this.editor = editor;
		
		this.editorComponent = editor_component;
		// Any action fired by the control ends the edit, so the table gets the value without a
		// separate commit step.
		editorComponent.addActionListener(this);
	}
	
	/**
	 * Override the isCellEditable method to disable editing of row
	 * elements that are not included in the currently selected encoder
	 * resolution.
	 */
	public final boolean isCellEditable(final EventObject anEvent)
	{
		// determine dynamically how many rows of the 
		// instruction structure are allowed to be edited
		final int bitCounts = AdcInst_ABSENC.getBitCounts(
				(Integer)editor.encoderCountsCombo.getValue());
		
		// row selected by the user
		final EditableTable table = (EditableTable)anEvent.getSource();
		int row;
		if(anEvent instanceof MouseEvent)
		{
			row = table.rowAtPoint(
					((MouseEvent)anEvent).getPoint());
		}
		else
		{
			row = table.getSelectedRow();
		}
		
		// Rows are zero-based, so only the first bitCounts rows are editable; for example,
		// bitCounts 10 allows rows 0 to 9.
		if(row < bitCounts)
		{
			return true;
		}
		
		return false;
	}
	
	// abstract method - return the value of the cell
	public final Object getCellEditorValue()
	{
		return editorComponent.getValue();
	}
	
	/**
	 * Sets the initial value of the editor component and returns the component.
	 */
	public final Component getTableCellEditorComponent(JTable theTable, Object value, boolean isSelected, int row, int column)
	{
		// Operand cells are edited through their tag name data rather than the operand object; any
		// other value, including null, passes through unchanged.
		if(value != null && value instanceof AdcDataOperand)
		{
			value = ((AdcDataOperand)value).getTagNameData();
		}
		
		editorComponent.setDefaultValue(value);
		return (Component)editorComponent;
	}
	
	/**
	 * Tells the editor to stop editing and accept any partially edited value as the value of the editor. 
	 */
	public final boolean stopCellEditing()
	{
		// The control is refreshed before stopping, because stopping notifies listeners that then
		// read getCellEditorValue from it.
		editorComponent.refresh();
		return super.stopCellEditing();
	}
	
	/**
	 * Called when the control fires an action
	 */
	public final void actionPerformed(ActionEvent e)
	{
		stopCellEditing();
	}
}
