/*
 * Mouse listener that forwards popup-trigger clicks to a table. It converts the event into the
 * table's coordinates, stops any active cell edit, and then dispatches the converted event to the
 * table. Both press and release are checked because platforms differ in which of them reports the
 * popup trigger.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

final class PopupTriggerMouseAdapter
    extends MouseAdapter
{
    public PopupTriggerMouseAdapter(ModuleTagDialog aDialog,
        JTable tableView)
    {
        super();
        this.table = tableView;
    }
    
    /**
     * @param e MouseEvent that triggers this popup.
     */
    @Override
    public final void mousePressed(MouseEvent e)
    {
        dispatchPopupTrigger(e);
    }
    
    /**
     * @param e MouseEvent that triggers this popup.
     */
    @Override
    public final void  mouseReleased(MouseEvent e)
    {
        dispatchPopupTrigger(e);
    }
    
    private void dispatchPopupTrigger(MouseEvent e)
    {
        if (e.isPopupTrigger())
        {
            MouseEvent newEvent =
                SwingUtilities.convertMouseEvent(e.getComponent(),
                    e, table);
            // Stopping the edit first lets the editor try to commit its value before the table
            // reacts to the popup.
            if (table.getCellEditor() != null)
            {
                table.getCellEditor().stopCellEditing();
            }
            table.dispatchEvent(newEvent);            
        }
    }
    private JTable table;

}
