/*
 * Keeps a "deleted" property listener registered only while the watched component sits in a
 * displayed hierarchy. The listener is added when an ancestor is added and removed when an
 * ancestor is removed.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.beans.PropertyChangeListener;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

final class TagAncestorListener implements AncestorListener
{
    final ValueEditorPanel owner;
    
    private AdcTag tag;
    private PropertyChangeListener deletedListener;

    TagAncestorListener(ValueEditorPanel owner)
    {
        this.owner = owner;
        // A fresh tag used only as the receiver of the classAdd and classRemove calls.
        tag = new AdcTag();
        deletedListener = new DeletedTagListener(this);
    }

    @Override
    public final void ancestorAdded(AncestorEvent event)
    {
        tag.classAddPropertyChangeListener("deleted", deletedListener);
    }

    @Override
    public final void ancestorMoved(AncestorEvent event) {}

    @Override
    public final void ancestorRemoved(AncestorEvent event)
    {
        tag.classRemovePropertyChangeListener("deleted", deletedListener);
    }
}
