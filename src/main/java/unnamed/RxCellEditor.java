/*
 * Table cell editor for the RX instruction editor that edits every cell through one shared value
 * control. Editing starts only where the RX editor allows the column, judged from the clicked
 * column for mouse events and the selected column otherwise. Operands are shown by their tag name
 * data, and any action from the control ends editing.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_RX_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public final class RxCellEditor extends AbstractCellEditor implements ActionListener, TableCellEditor
{
	public ValueControl editorComponent;

	private AdcInst_RX_Editor editor;

	public RxCellEditor(AdcInst_RX_Editor rxEditor, ValueControl valueComponent)
	{
		editor = rxEditor;
		editorComponent = valueComponent;
		editorComponent.addActionListener(this);
	}

	@Override
	public final boolean isCellEditable(EventObject anEvent)
	{
		// The event source is cast to EditableTable, so events from other sources throw
		// ClassCastException.
		EditableTable table = (EditableTable) anEvent.getSource();
		int column;
		if (anEvent instanceof MouseEvent)
		{
			column = table.columnAtPoint(((MouseEvent) anEvent).getPoint());
		}
		else
		{
			column = table.getSelectedColumn();
		}
		return AdcInst_RX_Editor.isColumnEditable(editor, column);
	}

	@Override
	public final Object getCellEditorValue()
	{
		return editorComponent.getValue();
	}

	@Override
	public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		// Other values, null included, go to the control unchanged.
		if (value != null && value instanceof AdcDataOperand)
		{
			AdcDataOperand operand = (AdcDataOperand) value;
			value = operand.getTagNameData();
		}
		editorComponent.setDefaultValue(value);
		return (Component) editorComponent;
	}

	@Override
	public final boolean stopCellEditing()
	{
		// The control is refreshed before the base class tells listeners that editing stopped.
		editorComponent.refresh();
		return super.stopCellEditing();
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		stopCellEditing();
	}
}
