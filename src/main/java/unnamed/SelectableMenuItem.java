package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * Check box menu item for a toggle action: shows the action's "selected" value and follows its
 * changes. Clicking toggles the item before the action runs, so the action reads the new state
 * from the event source.
 */
public final class SelectableMenuItem extends JCheckBoxMenuItem implements PropertyChangeListener {

    public SelectableMenuItem(Action action) {
        super(action);
        Object selected = action.getValue("selected");
        setSelected(Boolean.TRUE.equals(selected));
        action.addPropertyChangeListener(this);
    }

    public final void propertyChange(PropertyChangeEvent e) {
        if ("selected".equals(e.getPropertyName())) {
            setSelected(Boolean.TRUE.equals(e.getNewValue()));
        }
    }
}
