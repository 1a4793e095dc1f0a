/*
 * Refreshes the whole tag hierarchy table only when the changed property is named "tags"; the
 * constant-first equals also covers a null name.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class TagsChangeRefresher implements PropertyChangeListener
{
    private TagHierarchyTableModel table;
    
    TagsChangeRefresher(TagHierarchyTableModel table)
    {
        this.table = table;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent evt)
    {
        if("tags".equals(evt.getPropertyName()))
            table.fireTableDataChanged();
    }
}
