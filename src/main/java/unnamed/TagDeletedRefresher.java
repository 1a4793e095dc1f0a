/*
 * Refreshes the whole tag hierarchy table on every property change except one named "deleted"; a
 * null name also triggers a refresh.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class TagDeletedRefresher implements PropertyChangeListener
{
    private TagHierarchyTableModel table;
    
    TagDeletedRefresher(TagHierarchyTableModel table)
    {
        this.table = table;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent evt)
    {
        if(!"deleted".equals(evt.getPropertyName()))
            table.fireTableDataChanged();
    }
}
