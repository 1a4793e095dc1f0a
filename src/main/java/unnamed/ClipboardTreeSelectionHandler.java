/*
 * Keeps TaskTreeClipboardAction's shared clipboardValue in step with the tree selection. Each
 * change stores the user object of the new lead node, or null when there is none, and then asks
 * every registered clipboard action to refresh its enabled state.
 */
package unnamed;

import java.util.Vector;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

final class ClipboardTreeSelectionHandler
implements TreeSelectionListener {
    ClipboardTreeSelectionHandler() {
    }

    @Override
    public final void valueChanged(final TreeSelectionEvent treeSelectionEvent) {
        // The value is cleared first, so a selection with no lead path leaves it null.
        TaskTreeClipboardAction.clipboardValue = null;
        final TreePath newLeadSelectionPath = treeSelectionEvent.getNewLeadSelectionPath();
        final DefaultMutableTreeNode clipboardValue;
        if (newLeadSelectionPath != null) {
            clipboardValue = (DefaultMutableTreeNode) newLeadSelectionPath.getLastPathComponent();
        } else {
            clipboardValue = null;
        }
        if (clipboardValue != null) {
            TaskTreeClipboardAction.clipboardValue = clipboardValue.getUserObject();
        }
        // This runs after the value is set, so each action's enablement reflects the new
        // selection.
        for (final TaskTreeClipboardAction clipboardAction2 : (Vector<TaskTreeClipboardAction>) TaskTreeClipboardAction.allActions) {
            clipboardAction2.refreshEnabled();
        }
    }
}
