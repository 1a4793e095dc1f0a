/*
 * Calls refresh on the owner panel for every action event it receives; the event itself is not
 * read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewRefreshListener implements ActionListener {

	private ComponentPanel owner = null;

	ViewRefreshListener(ComponentPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		owner.refresh();
	}
}
