/*
 * Forwards every action event unchanged to the owning tag editor panel's handleAction, which does
 * all the handling.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRouteListener implements ActionListener {

	private TagEditorPanel owner;

	ActionRouteListener(TagEditorPanel p){
		owner = p;
	}
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		owner.handleAction(e);
	}

}
