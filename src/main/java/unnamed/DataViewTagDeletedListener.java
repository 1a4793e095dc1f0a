/*
 * Treats each property change event's source as a deleted tag and asks the data view panel to
 * remove that tag's rows.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class DataViewTagDeletedListener implements PropertyChangeListener {
    private DataViewPanel handler;

    DataViewTagDeletedListener(DataViewPanel handler) {
        this.handler = handler;
    }

    public final void propertyChange(PropertyChangeEvent event) {
        handler.removeTagRows((AdcAbstractTag) event.getSource());
    }
}
