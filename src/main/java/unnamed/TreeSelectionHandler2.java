package unnamed;

import java.util.Vector;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

final class TreeSelectionHandler2
implements TreeSelectionListener {
    TreeSelectionHandler2() {
    }

    @Override
    public final void valueChanged(final TreeSelectionEvent treeSelectionEvent) {
        // Cleared first, so a cleared selection or a non-matching node leaves no stale value.
        ClipboardAction2.clipboardValue = null;
        final TreePath newLeadSelectionPath = treeSelectionEvent.getNewLeadSelectionPath();
        final DefaultMutableTreeNode clipboardValue;
        if (newLeadSelectionPath != null) {
            // Assumes DefaultMutableTreeNode; any other node type throws ClassCastException.
            clipboardValue = (DefaultMutableTreeNode) newLeadSelectionPath.getLastPathComponent();
        } else {
            clipboardValue = null;
        }
        if (clipboardValue != null) {
            ClipboardAction2.clipboardValue = clipboardValue.getUserObject();
        }
        // Every action re-evaluates enablement after each change, including when the selection is
        // cleared.
        for (final ClipboardAction2 clipboardAction2 : (Vector<ClipboardAction2>) ClipboardAction2.allActions) {
            clipboardAction2.refreshEnabled();
        }
    }
}
