package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

/**
 * Provides a table cell editor that uses a TagComboBox as its editing
 * component.
 * 
 */
final class ComboBoxCellEditor extends AbstractCellEditor implements TableCellEditor
{
	TagComboBox comboBox;
	private StopEditingListener editor;
	
	public int row = -1;
	int column = -1;
	
	final DataViewPanel owner;

	/**
	 * Constructs a ComboBoxCellEditor object without a combo box.
	 */
	private ComboBoxCellEditor(final DataViewPanel owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Constructs a ComboBoxCellEditor object.
	 * 
	 * @param comboBox
	 *            the object to edit in the cells.
	 */
	public ComboBoxCellEditor(final DataViewPanel owner, TagComboBox comboBox)
	{
		this(owner);
		
		this.comboBox = comboBox;
		
		// This client property lets the look and feel handle keys and the popup the way a table
		// cell editor needs.
		comboBox.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
		editor = new ComboBoxEditorAdapter(this, owner);
        
		// The adapter receives the combo box actions and holds the value being edited.
		this.comboBox.addActionListener(this.editor);
	}

	// Implementing javax.swing.CellEditor
	/* ***********************************/

	/**
	 * Returns the component to use for editing the cell, using the specified
	 * editor.
	 * 
	 * @param table
	 * @param value
	 *            the Object that is the value of the model, to be edited by the
	 *            editor.
	 * @param isSelected
	 * @param row
	 *            the row index of the model that contains the edited cell.
	 * @param column
	 *            the column index of the model that contains the edited cell.
	 * @return the component that will edit the cell.
	 */
	public final Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected, final int row, final int column)
	{
		// Only the row is recorded; the column field is not changed here.
		this.row = row;
		editor.setValue(value);

		// call the selection routine later
		SwingUtilities.invokeLater(new TextFieldSelector(comboBox));

		return comboBox;
	}

	/**
	 * Returns the value of the editing cell.
	 * 
	 * @return the value of the editing cell.
	 */
	public final Object getCellEditorValue()
	{
		return editor.getValue();
	}

	/**
	 * Returns true if <code>anEvent</code> is <b>not </b> a <code>MouseEvent</code>.
	 * Otherwise, it returns true if the necessary number of clicks have occurred,
	 * and returns false otherwise.
	 * 
	 * @param object
	 *            the event
	 * @return true if cell is ready for editing, false otherwise
	 * @see #shouldSelectCell
	 */
	public final boolean isCellEditable(final EventObject object)
	{
		if (object instanceof MouseEvent)
		{
			MouseEvent ev = (MouseEvent)object;
			// A mouse event starts editing only when its click count reaches editor.owner.column.
			// Any other event always does.
			if ( ev.getClickCount() < editor.owner.column)
				return false;
		}
		return true;
	}

	/**
	 * Returns whether the editing cell may be selected, as decided by the
	 * editor.
	 * 
	 * @param object
	 *            the event
	 * @see #isCellEditable
	 */
	public final boolean shouldSelectCell(final EventObject object)
	{
		// Selection is decided by the adapter, not by this editor.
		return editor.isCellEditable(object);
	}

	/**
	 * Stops editing through the editor and returns its result.
	 */
	public final boolean stopCellEditing()
	{
		// The adapter decides whether editing may stop and returns that result.
		return editor.fireStop();
	}

	/**
	 * Cancels editing. This method calls <code>fireEditingCanceled</code>.
	 */
	public final void cancelCellEditing()
	{
		// The cancel notice is fired on the adapter's owner.
		editor.owner.fireEditingCanceled();
	}

	/**
	 * Opened to the package so the adapter can fire editing-stopped on this editor.
	 */
	@Override
	protected void fireEditingStopped()
	{
		super.fireEditingStopped();
	}

}
