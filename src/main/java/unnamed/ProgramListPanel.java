/*
 * Shows the rung comments of the active program in a RungCommentPanel, and rebuilds or empties it
 * when the registry reports a change for id 11. populateTable replaces any previous detail panel,
 * fills its table from the program's main rungs and selects the active editor's current row.
 * clearContents drops the panel and blanks the frame subtitle.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;

public final class ProgramListPanel extends JPanel
	implements ValueListener, RegistryChangeHandler {
	
	RungCommentPanel detailPanel = null;
	private RungCommentsFrame editor = null;

	public ProgramListPanel(RungCommentsFrame frame) {
		super(new BorderLayout());
		editor = frame;
		if(ProjectState.getProject() != null)
			populateTable();
		else
			clearContents();
		// Registered for id 11, the same id that handleChange filters on.
		ListenerRegistry.addListener(11, this);
	}

	void clear() {
		if(detailPanel != null) {
			detailPanel.detach();
			detailPanel = null;
		}
		if(getComponentCount() > 0)
			removeAll();
	}

	public void accept(AbstractValueEditor formfield, Object obj) {
	}

	public void handleChange(Object obj, int i, Object obj1, Object obj2) {
		// Acts only when the new value is an Integer that differs from the old one: 4 repopulates,
		// -100 clears, and other values are ignored.
		if(i == 11)
			if((obj1 instanceof Integer) && !obj1.equals(obj2)) {
				int j = ((Integer)obj1).intValue();
				if(j == 4)
					populateTable();
				else
				if(j == -100)
					clearContents();
			}
	}

	private void populateTable() {
		// clear detaches the previous panel before a new one is added, so panels do not pile up.
		clear();
		TaskEditorPanel sharedMainPanel = TaskEditorPanel.getActive();
		detailPanel = new RungCommentPanel(TaskEditorPanel.getActive());
		add(detailPanel);
		detailPanel.rungs = ProjectState.getActiveProgram();
		Vector vector;
		if(detailPanel.rungs != null) {
			List list = RungCommentPanel.getMainRungs(detailPanel.rungs);
			vector = NumberedCommentRow.fromComments(list);
		} else {
			vector = new Vector();
		}
		detailPanel.tableModel.setRows(vector);
		detailPanel.table.revalidate();
		detailPanel.scrollPane.revalidate();
		// With no active editor the table is empty and no row is selected.
		int i = (sharedMainPanel != null) ? sharedMainPanel.getCurrentRow() : 0;
		// The editor's row index may exceed the rows just loaded; in that case no selection or
		// comment text is set.
		if(i < detailPanel.tableModel.getRowCount()) {
			detailPanel.table.changeSelection(i, 1, false, false);
			String s = (String)detailPanel.tableModel.getValueAt(i, 1);
			detailPanel.commentArea.setText(s);
		}
		revalidate();
		repaint();
	}

	private void clearContents() {
		if(detailPanel != null) {
			// The project is closed: its rows are dropped, not written back onto its rungs.
			detailPanel.rungs = null;
			detailPanel.detach();
			detailPanel = null;
		}
		if(editor != null)
			editor.setRungSubtitle("");
		if(getComponentCount() > 0) {
			removeAll();
			revalidate();
			repaint();
		}
	}
}
