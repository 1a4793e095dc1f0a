/*
 * Shows a popup menu at the mouse position on the component that received the event. The menu has
 * an insert-rung-after-last-rung item and the shared paste action, and it is built anew on each
 * trigger.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final class RungPopupMenuListener extends MouseAdapter {

    final ComponentPanel owner;

    RungPopupMenuListener(ComponentPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        // Presses go through the same check because some platforms report the popup trigger on
        // press and others on release.
        mouseReleased(e);
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        // Reacts only when the press or release itself is the popup trigger.
        if(!(e.isPopupTrigger())) {
            return;
        }

        JPopupMenu popup = new JPopupMenu();
        popup.add(new RungPopupInsertRungAction(this,
            "Insert Rung After Last Rung"));
        popup.add(EditMenuPasteAction.getInstance());

        popup.show((Component)e.getSource(),
            e.getX(), e.getY());
    }
}
