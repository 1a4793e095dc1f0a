/*
 * Handles mouse presses and releases on the tree of a TableView. On a popup trigger it selects the
 * node under the pointer and shows the task menu or the number menu, depending on that node's user
 * object. A press that is not a popup trigger and has a click count of 2 calls
 * TableView.onDoubleClick, and every press first requests focus for the clicked component.
 */
package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Shows the popup menus of the tree panel and handles double clicks
 */
final class TreeMouseListener extends MouseAdapter {
    private TableView treePanel;

    TreeMouseListener(TableView panel) {
        treePanel = panel;
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        evt.getComponent().requestFocusInWindow();
        if (evt.isPopupTrigger()) {
            showPopup(evt);
        } else if (evt.getClickCount() == 2) {
            TableView.onDoubleClick();
        }
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        // Popup triggers are checked on release as well as on press, since platforms differ in
        // which mouse event reports the trigger.
        if (evt.isPopupTrigger()) {
            showPopup(evt);
        }
    }

    private void showPopup(MouseEvent evt) {
        Object source = null;
        TableView treePanel = this.treePanel;
        TreePath treePath = treePanel.table.getPathForLocation(evt.getX(), evt.getY());
        if (treePath != null) {
            treePanel = this.treePanel;
            treePanel.table.setSelectionPath(treePath);
            DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) treePath.getLastPathComponent();
            source = treeNode.getUserObject();
        }
        int x = evt.getX();
        int y = evt.getY();
        // A click off any node leaves source null, so neither menu shows; a node whose user object
        // is neither an AdcTask nor an Integer also shows nothing.
        if (source instanceof AdcTask) {
            treePanel = this.treePanel;
            treePanel.taskMenu.show(treePanel.table, x, y);
        } else if (source instanceof Integer) {
            treePanel = this.treePanel;
            treePanel.numberMenu.show(treePanel.table, x, y);
        }
    }
}
