package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08RTD_View;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Edits RTD table cells through one ValueControl, which is reused for every cell.
 */
public final class RtdCellEditor extends AbstractCellEditor implements TableCellEditor, ActionListener
{
	private ValueControl valueEditor;
	private AdcModule_P3_08RTD_View view;

	public RtdCellEditor(AdcModule_P3_08RTD_View view, ValueControl valueEditor)
	{
		this.view = view;
		this.valueEditor = valueEditor;

		// Registering here lets any action fired by the control end the edit at once.
		this.valueEditor.addActionListener(this);
	}

	/**
	 * Column 4 is read-only while the view is in an ohm range; every other column is editable. The
	 * event source must be an EditableTable, or the cast throws.
	 */
	@Override
	public final boolean isCellEditable(EventObject evt)
	{
		//	Get the target table.
		EditableTable source = (EditableTable) evt.getSource();

		// Check if we have mouse activated edit.

		int column;
		if (evt instanceof MouseEvent)
		{
			column = source.columnAtPoint(((MouseEvent)evt).getPoint());
		}

		// We have key activated editing.
		else
		{
			// For keyboard or other non-mouse starts the selected column is used; -1 when none is
			// selected, which counts as editable.
			column = source.getSelectedColumn();
		}

		// check if the current item is not editable
		if (column == 4 && AdcModule_P3_08RTD_View.isOhmRange(view))
		{
				return false;
		}
		return true;
	}

	//========================================================================
	//== BEHAVIOR METHODS
	//========================================================================
	/**
	 * <P>Returns the value for this cell.</P>
	 *
	 * @return the value for this cell
	 */
	@Override
	public final Object getCellEditorValue()
	{
	  return(valueEditor.getValue());
	}

	/**
	 * <P>Gets the editor component.
	 *
	 * @param table the host <code>JTable</code>
	 * @param value the value of this cell
	 * @param isSelected is this cell selected
	 * @param row the row containing this cell
	 * @param column the column containing this cell
	 * @return the editor component
	 */
	@Override
	public final Component getTableCellEditorComponent(JTable table,
	                                         Object value,
	                                         boolean isSelected,
	                                         int row,
	                                         int column)
	{
	  // The incoming cell value becomes the control's default; the control must also be a
	  // Component.
	  valueEditor.setDefaultValue(value);

	  return((Component) valueEditor);
	}

	@Override
	public final boolean stopCellEditing()
	{
	  // Refreshes before the base class fires editingStopped, so getCellEditorValue reads the
	  // updated control.
	  valueEditor.refresh();

	  return(super.stopCellEditing());
	}


	//========================================================================
	//== EVENT DISPATCHING SUPPORT
	//========================================================================
	/**
	 * <P>An action that is invoked by an event fired by one
	 *  of the valueControl components. This action is used to stop
	 *  editing immediately rather than waiting for another
	 *  action to occur (such as ENTER or clicking elsewhere).</P>
	 *
	 *  @param event to be handled
	 *
	 */
	@Override
	public final void actionPerformed(ActionEvent event)
	{
	  stopCellEditing();
	}
}
