package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * This is the CellEditor to use for a tag value list entry.
 * 
 */
final class ValueCellEditor3 extends AbstractCellEditor implements TableCellEditor
{
    /** The editor component used to edit the settings for the tag definition. */
    private NumberField editorComponent = new NumberField(false, Integer.valueOf(1), Integer.valueOf(128));
    
	private TagDefinitionDialog table;
	
	ValueCellEditor3(TagDefinitionDialog table)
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
    // Every event that starts an edit must be a MouseEvent, or this cast throws.
    MouseEvent m = (MouseEvent) evt;
    Point p = m.getPoint();
    int row = table.tagTable.rowAtPoint(p);
    
    // Only rows whose type in column 2 is a string type can be edited.
    return TagUtils.isStringType(((Integer) table.tagTable.getValueAt(row, 2)).intValue());
  }

}
