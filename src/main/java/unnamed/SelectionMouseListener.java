/*
 * Mouse listener on the security panel's user table. A double click with exactly one row selected
 * opens that user for editing. Each mouse release sets the delete and edit buttons from the
 * current selection. Press, enter and exit events are ignored.
 */
package unnamed;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.SwingUtilities;

final class SelectionMouseListener implements MouseListener {
	private UserSecurityPanel owner;

	SelectionMouseListener(final UserSecurityPanel panel) {
		super();
		this.owner = panel;
	}

	@Override
    public final void mouseClicked(final MouseEvent event) {
		// Single clicks, and double clicks with several rows selected, do nothing.
		if (event.getClickCount() == 2) {
			UserSecurityPanel panel;
			final int[] selection;
			if ((selection = (panel = this.owner).table.getSelectedRows()).length == 1) {
				final Window window;
				final UserSecurityPanel panel2;
				final Window window2 = window = SwingUtilities.getWindowAncestor((Component)event.getSource());
				final UserSecurityPanel panel1 = panel2 = this.owner;
				final Window parent = window;
				final UserSecurityPanel owner = panel2;
				panel1.editUser();
			}
		}
	}

	@Override
    public final void mousePressed(final MouseEvent event) {
	}

	@Override
    public final void mouseReleased(final MouseEvent event) {
		// Editing starts out allowed, so an empty selection enables both delete and edit.
		boolean enableEdit = true;
		UserSecurityPanel panel;
		final int[] selection;
		if (((selection = (panel = this.owner).table.getSelectedRows()) != null) && (selection.length > 0)) {
			for (int i = 0; i < selection.length; i++) {
				final UserSecurityPanel panel2;
				// Any selected row whose first cell is null disables both buttons.
				if ((panel2 = this.owner).table.getValueAt(selection[i], 0) == null) {
					enableEdit = false;
					break;
				}
			}
		}
		if (enableEdit) {
			UserSecurityPanel panel2;
			(panel2 = this.owner).deleteButton.setEnabled(true);
			// Edit works on one user only, so with several rows selected it is disabled while
			// delete stays on.
			if (selection.length > 1) {
				final UserSecurityPanel panel3;
				(panel3 = this.owner).editButton.setEnabled(false);
			}
			else {
				final UserSecurityPanel panel4;
				(panel4 = this.owner).editButton.setEnabled(true);
			}
		}
		else {
			final UserSecurityPanel panel3;
			(panel3 = this.owner).deleteButton.setEnabled(false);
			final UserSecurityPanel panel4;
			(panel4 = this.owner).editButton.setEnabled(false);
		}
	}

	@Override
    public final void mouseEntered(final MouseEvent event) {
	}

	@Override
    public final void mouseExited(final MouseEvent event) {
	}
}
