/*
 * Context popup menu holding new task, paste and a selectable show-task-numbers item, with a
 * separator between each.
 */
package unnamed;

import javax.swing.JPopupMenu;

final class ContextPopupMenu extends JPopupMenu {

	public ContextPopupMenu(final TableView treePanel) {
		add(NewTaskAction.getInstance());
		addSeparator();
		add(EditMenuPasteAction.getInstance());
		addSeparator();
		add(new SelectableMenuItem(ShowTaskNumbersAction.getInstance()));
	}
}
