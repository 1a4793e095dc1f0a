package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * PanelAncestorListener registers the TaskEditorPanel as a listener on a
 * variety of events, and also performs disposal of all data as required when
 * the parent is removed.
 */
final class PanelAncestorListener implements AncestorListener {

    /**
     * Back reference to the panel which owns this listener to set monitoring on
     * and off as container components of the panel are added or removed.
     */
    final TaskEditorPanel owner;

    /**
     * Listener for changes of the default tag format.
     */
    private PropertyChangeListener defaultFormatListener;

    /**
     * Constructs a PanelAncestorListener for the given TaskEditorPanel.
     * 
     * @param editor
     *            The owner of this ancestor listener panel.
     */
    PanelAncestorListener(TaskEditorPanel editor) {
        owner = editor;
        // One listener instance is created here, so the same object is added and later removed.
        defaultFormatListener = new ChangeHandler(this);
    }

    /**
     * Listener method triggered when a container is added to a view.
     * 
     * @param event
     *            AncestorEvent
     */
    @Override
    public final void ancestorAdded(AncestorEvent event) {
        // A new AdcTag is used only to call the class-level registration; ancestorRemoved undoes
        // it the same way.
        new AdcTag().classAddPropertyChangeListener("defaultformat", defaultFormatListener);

        // Register the parent panel as a listener (so property change events in
        // database are
        // handled and refreshed properly).

        ListenerRegistry.addListener(37,owner);
        // Swing fires ancestorAdded and ancestorRemoved each time the panel joins or leaves a
        // shown hierarchy. Each id registered here is removed there, and the two lists must stay
        // matched.
        ListenerRegistry.addListener(11,owner);
        ListenerRegistry.addListener(14,owner);
        ListenerRegistry.addListener(15,owner);
        ListenerRegistry.addListener(58,owner);
        ListenerRegistry.addListener(27,owner);
        ListenerRegistry.addListener(50,owner);

        // Visibility listener
        SystemState.addListener(owner);

        // Active task change listener
        PlcManager.addPropertyChangeListener(owner);

        // Login listener
        LoginManager.getInstance().addPropertyChangeListener("monitorPerm", owner);

        // Configure toolbar/menu insert/edit actions
        InstructionAction.addListener2(owner.view.actionTarget);
        // Runs after InstructionAction is bound to the view's action target, so the update
        // reflects that target.
        TaskEditorPanel.enableEditActions();

        // Disable scroll pane default key handling
        InputMap ancestorMap = SwingUtilities.getUIInputMap(owner.view, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // getUIInputMap returns null when the look and feel installed no such map, and then
        // nothing is removed.
        if (ancestorMap != null) {
            // Only the UI-installed ancestor map loses these keys, so the scroll pane no longer
            // consumes the arrow keys, Ctrl+Home or Ctrl+End.
            ancestorMap.remove(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0));
            ancestorMap.remove(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT,0));
            ancestorMap.remove(KeyStroke.getKeyStroke(KeyEvent.VK_UP,0));
            ancestorMap.remove(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,0));
            ancestorMap.remove(KeyStroke.getKeyStroke(KeyEvent.VK_HOME, KeyEvent.CTRL_DOWN_MASK));
            ancestorMap.remove(KeyStroke.getKeyStroke(KeyEvent.VK_END,KeyEvent.CTRL_DOWN_MASK));
        }
    }

    /**
     * Listener method triggered when a container is removed from a view.
     * 
     * @param event
     *            AncestorEvent
     */
    @Override
    public final void ancestorRemoved(final AncestorEvent event) {
        // Causes a free of allocated resources of the view and all of it's
        // children
        owner.view.release();

        // The listener instance must be the same one that ancestorAdded registered.
        new AdcTag().classRemovePropertyChangeListener("defaultformat", defaultFormatListener);

        // Unregister the parent panel as a listener (so property change events
        // in database are
        // not handled anymore).

        ListenerRegistry.removeListener(37,owner);
        ListenerRegistry.removeListener(11,owner);
        ListenerRegistry.removeListener(14,owner);
        ListenerRegistry.removeListener(15,owner);
        ListenerRegistry.removeListener(58,owner);
        ListenerRegistry.removeListener(27,owner);
        ListenerRegistry.removeListener(50,owner);

        SystemState.removeListener(owner);

        PlcManager.removePropertyChangeListener(owner);

        // This removal uses the same property name as the matching add.
        LoginManager.getInstance().removePropertyChangeListener("monitorPerm", owner);
    }

    /**
     * Handler method triggered when the view is moved.
     * 
     * @param event
     *            AncestorEvent Unused.
     */
    @Override
    public final void ancestorMoved(AncestorEvent event) {
    }
}
