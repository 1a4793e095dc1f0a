/*
 * Swing action that, when fired, asks the owning node's panel to change the drive number of that
 * node's model object, cast to a drive module.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcGsDriveModule;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class DriveModuleAction extends AbstractAction {

	
	private GsDriveModuleNode owner = null;

	
	DriveModuleAction(GsDriveModuleNode owner, String actionName) {
		super(actionName);
		this.owner = owner;
		// Enabled only if the PLC state is not 2; it is read once here, so later state changes do
		// not update it.
		this.setEnabled(PlcManager.getStateOrIdle() != 2);
	}


	@Override
	public final void actionPerformed(ActionEvent evt) {
		owner.panel.changeDriveNumber((AdcGsDriveModule)owner.getModelObject());
	}


	
}
