/*
 * Builds the component shown under an expanded row of a JIDE hierarchical table. The row's value,
 * a child table model, is shown in a ConfigTable inside a bordered scroll pane and a tree-like
 * panel.
 */
package unnamed;

import com.jidesoft.grid.HierarchicalTable;
import com.jidesoft.grid.HierarchicalTableComponentFactory;
import com.jidesoft.grid.TreeLikeHierarchicalPanel;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.table.TableModel;

final class ChildTableFactory implements HierarchicalTableComponentFactory {

	ChildTableFactory(TableChangeHandler tableChangeHandler) {}

	public final Component createChildComponent(HierarchicalTable table,
																							Object value, int row) {
		// the value is the child table model of the expanded row
		if (value == null) {
			// A row with no child model still gets an empty panel as its component.
			return new JPanel();
		}
		else {
			final ConfigTable editorContext = new ConfigTable((TableModel)value);

			final TreeLikeHierarchicalPanel treeLikeHierarchicalPanel = new TreeLikeHierarchicalPanel(new BorderedScrollPane(editorContext));

			// The panel is painted opaque in the child table's margin colour, so the area around
			// the scroll pane matches that table.
			treeLikeHierarchicalPanel.setBackground(editorContext.getMarginBackground());
			treeLikeHierarchicalPanel.setOpaque(true);

			return treeLikeHierarchicalPanel;
		}
	}

	public final void destroyChildComponent(HierarchicalTable table,
																					Component component, int row) {
		// do nothing
	}

}
