package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Registered by DataViewPanel for the tag name, data type and Modbus address properties of all
 * tags: the panel refreshes its monitored tags. The event source must be an AdcAbstractTag.
 */
final class TagNameChangeListener implements PropertyChangeListener {
    private DataViewPanel handler;

    TagNameChangeListener(DataViewPanel handler) {
        this.handler = handler;
    }

    public final void propertyChange(PropertyChangeEvent event) {
        handler.onTagChanged((AdcAbstractTag) event.getSource());
    }
}
