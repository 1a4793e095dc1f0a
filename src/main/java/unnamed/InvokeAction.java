/*
 * Swing action that, when fired, shows the properties of the drive module node it was built for;
 * it never disables itself.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class InvokeAction extends AbstractAction {

	
	private GsDriveModuleNode owner = null;

	
	InvokeAction(GsDriveModuleNode owner, String actionName) {
		super(actionName);
		this.owner = owner;
	}


	@Override
	public final void actionPerformed(ActionEvent evt) {
		owner.showProperties();
	}


	
}
