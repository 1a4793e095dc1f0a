/*
 * Panel that hands the given delegate table and true to the TableNavigator constructor.
 */
package unnamed;

import javax.swing.JTable;

final class TableEditorPanel extends TableNavigator {

	TableEditorPanel(EditableTable table, final JTable delegate, boolean vertical) {
		super(delegate, true);
	}
}
