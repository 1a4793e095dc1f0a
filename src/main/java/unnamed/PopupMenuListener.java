/*
 * Opens the chart tag list's popup menu from a mouse listener, checking each press and each
 * release.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Shows the chart tag list's popup menu (remove, enable/disable, change color) on a popup trigger.
 */
final class PopupMenuListener extends MouseAdapter {
    @SuppressWarnings("unused")
    private TagChartPanel owner;

    PopupMenuListener(TagChartPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        showPopup(e);
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        showPopup(e);
    }

    /**
     * Both press and release call here because platforms differ on which one is the popup trigger;
     * events that are not the trigger do nothing.
     */
    private void showPopup(MouseEvent e) {
        if (e.isPopupTrigger()) {
            JPopupMenu menu = new JPopupMenu();
            menu.add(RemoveAction.getInstance());
            menu.add(ToggleEnableAction.getInstance());
            menu.add(ChangeLegendColorAction.getInstance());
            // The menu appears at the pointer, in the coordinates of the component that received
            // the event.
            menu.show(e.getComponent(), e.getX(), e.getY());
        }
    }
}
