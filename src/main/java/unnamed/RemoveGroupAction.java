/*
 * An action on a remote base group node. When run, it asks the node's tree to change the group
 * number of the node's base group.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcRemoteBaseGroup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class RemoveGroupAction extends AbstractAction {
	private RemoteBaseGroupNode owner;

	RemoveGroupAction(RemoteBaseGroupNode owner, String name) {
		super(name);

		this.owner = owner;

		// Enablement is decided once, here. It is disabled when the state is 2.
		boolean enabled = PlcManager.getStateOrIdle() != 2;

		setEnabled(enabled);
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.tree.changeGroupNumber((AdcRemoteBaseGroup) owner.baseGroup);
	}
}
