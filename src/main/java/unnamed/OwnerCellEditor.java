package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.table.TableCellEditor;

/**
 * Simple class used to control editability of table cells.
 */
final class OwnerCellEditor extends AdcBooleanCellEditor implements TableCellEditor
{
    private DataViewPanel owner;

    public OwnerCellEditor( DataViewPanel owner )    
    {
        super();
        this.owner = owner;
    }

    /**
     * The row comes from the mouse point, or else from the selection. A click outside rows or an
     * empty selection gives -1, which is not editable. Column 0 must hold a String tag name.
     */
    public final boolean isCellEditable( EventObject eventObject )
    {
        int x = -1;

        if ( eventObject instanceof MouseEvent )            
        {
            MouseEvent mouseEvent = (MouseEvent)eventObject;
            Point p = mouseEvent.getPoint();
            x = owner.tableView.rowAtPoint( p );
        }
        else
        {
            x = owner.tableView.getSelectedRow();            
        }
        
        if ( x < 0 )
        {
            return false;
        }
        
        boolean editable = false;
        
        String tagName = (String)owner.tableView.getValueAt( x, 0 );       
        // Element 0 of the result is the resolved tag, or null when the name does not resolve.
        Object[] resolvedName = TagUtils.resolveTagRef( tagName, false );
        AdcAbstractTag tag = (AdcAbstractTag)resolvedName[0];
        
        // Only a resolved tag that the owner accepts is editable.
        if ( tag != null )
        {
            if ( owner.isTagForced( tag ) )
            {
                editable = true;
            }
        }
        
        return editable;
    }
}
