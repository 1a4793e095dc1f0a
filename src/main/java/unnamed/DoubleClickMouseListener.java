package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class DoubleClickMouseListener implements MouseListener {

    private ToolTreePanel treePanel;

    DoubleClickMouseListener(ToolTreePanel treePanel) {
        this.treePanel = treePanel;
    }
    public final void mouseClicked(MouseEvent me) {
        // A double or higher click count fires the selected tool. Single clicks and the other mouse
        // events do nothing.
        if (me.getClickCount() >= 2) {
            ToolTreePanel.invokeSelectedAction(treePanel);
        }
    }

    public final void mousePressed(MouseEvent e) {
    }


    public final void mouseEntered(MouseEvent e) {
    }

    public final void mouseExited(MouseEvent e) {
    }

    public final void mouseReleased(MouseEvent e) {
    }

}
