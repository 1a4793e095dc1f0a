/*
 * Registers the editor with SystemState and as a listener for the "deleted" property on AdcTag
 * when its component gets an ancestor. It removes both registrations when the ancestor is removed,
 * so they last only while the component sits in a hierarchy.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * AncestorListener for OperandEditor
 *
 */

final class TagDeletionAncestorListener implements AncestorListener {

    private OperandEditor editor;

    TagDeletionAncestorListener(OperandEditor initiatingEditor) {
        editor = initiatingEditor;
    }

    @Override
    public final void ancestorAdded(AncestorEvent e) {
        SystemState.addListener(editor);
        new AdcTag().classAddPropertyChangeListener("deleted", editor);
    }

    @Override
    public final void ancestorRemoved(AncestorEvent e) {
        SystemState.removeListener(editor);
        new AdcTag().classRemovePropertyChangeListener("deleted", editor);
    }

    @Override
    public final void ancestorMoved(AncestorEvent e) {
    }
}
