package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * This is the CellEditor to use for a tag value list entry.
 * 
 */
final class StringLengthCellEditor extends AbstractCellEditor implements TableCellEditor
{
    /** The editor component used to edit the settings for the tag definition. */
    private NumberField editorComponent = new NumberField(false, Integer.valueOf(1), Integer.valueOf(128));
    
	private TagDefinitionDialog table;
	
	StringLengthCellEditor(TagDefinitionDialog table)
	{
		this.table = table;
	}
    
	public Component getTableCellEditorComponent(JTable table, Object value,
	          boolean isSelected, int row, int column)
	{
		editorComponent.setDefaultValue(value);
		return editorComponent;
	}
    
	public Object getCellEditorValue()
	{
		Object value = editorComponent.getValue();        
	
		// Falls back to the value passed in through getTableCellEditorComponent when the field
		// yields null.
		if (value != null)
	      return value;
	    else
	      return editorComponent.getDefaultValue();
	}

  public boolean isCellEditable(EventObject evt)
  {
    // The row is the clicked one, or the lead row when editing is not started by a mouse.
    int row = evt instanceof MouseEvent ? table.tagTable.rowAtPoint(((MouseEvent) evt).getPoint())
        : table.tagTable.getSelectionModel().getLeadSelectionIndex();
    
    // Only rows whose type in column 2 is a string type can be edited.
    return row >= 0 && TagUtils.isStringType(((Integer) table.tagTable.getValueAt(row, 2)).intValue());
  }

}
