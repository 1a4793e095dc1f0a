/*
 * Relays each property change to the data view edit panel. The event's old value is treated as the
 * tag and its new value as the data type.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcDataType;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ModelPropertyListener implements PropertyChangeListener
{
    private DataViewEditPanel model;

    ModelPropertyListener(DataViewEditPanel p)
    {
        model = p;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent e)
    {
        // An event carrying other value types throws ClassCastException on these casts.
        model.assignEditValue((AdcAbstractTag)e.getOldValue(), (AdcDataType) e.getNewValue());
    }
}
