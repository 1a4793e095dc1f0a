package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.EventObject;

/**
 * Adapter that holds a cell value and stops editing of its editor
 * on action and item events.
 */
public class CellEditorAdapter implements ActionListener,
								          ItemListener,
								          Serializable {

    final TextAreaCellEditor editor;
    private Object value;

    protected CellEditorAdapter(TextAreaCellEditor editor) {
        this.editor = editor;
    }
    
	/**
	 * Returns the value of this cell.
	 *
	 * @return the value of this cell
	 */
    public Object getValue() {
        return value;
    }

    /**
	 * Sets the value of this cell.
	 *
	 * @param value the new value of this cell
	 */
    public void setValue(Object value) {
        this.value = value;
    }
    /**
     * Returns true if <code>anEvent</code> is <b>not</b> a MouseEvent.  Otherwise,
     * it returns true if the number of clicks on the mouse is >= the editor's
     * rowHeight value.
     * @param anEvent
     * @return  true if <code>anEvent</code> is <b>not</b> a MouseEvent.  Otherwise,
     * it returns true if the number of clicks on the mouse is >= the editor's
     * rowHeight value.
     */
    public final boolean shouldStartEditing(EventObject anEvent) {
    	if (anEvent instanceof MouseEvent) {
    		// The click count must reach editor.rowHeight; e.g. a value of 2 needs a double click.
    		if (((MouseEvent)anEvent).getClickCount() >= editor.rowHeight) {
    			return true;	
    		} else {
    			return false;
    		}
    	} else {
    		// Events other than mouse events, such as key presses, always start editing.
    		return true;
    	}
    }
    
    /**
     * Implementation of the <code>ActionListener</code> interface.
     *
     * @param e an ActionEvent
     */
    @Override
    public void actionPerformed(ActionEvent e) {
    	// Any action on the editing component ends editing.
    	editor.stopCellEditing();
    }

    /**
     * Implementation of the <code>ItemListener</code> interface.
     *
     * @param e an ItemEvent
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
    	// Any item selection change ends editing as well.
    	editor.stopCellEditing();
    }
}
