package unnamed;

import java.util.EventListener;

/**
 * Listener for tags added to, removed from or changed in the tag table (ProjectTagTableModel and the
 * tag undo edits fire these).
 */
public interface ElementListener extends EventListener {

	void onElementAdded(TagEvent event);

	void onElementRemoved(TagEvent event);

	void onElementChanged(TagEvent event);
}
