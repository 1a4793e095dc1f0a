/*
 * Keeps keyboard focus in a fixed cycle for the user account dialog: name, password, confirm,
 * upload check box, download check box, OK, Cancel, then back to name. getComponentAfter and
 * getComponentBefore walk this ring in opposite directions by checking the given component against
 * each dialog field in turn. A component outside the ring goes to Cancel in both directions. The
 * first and default component is the name field, and the last is Cancel.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

/***********************************************************************
Class FocusOrderPolicy extends FocusTraversalPolicy

Focus traversal order for the user account dialog.
***********************************************************************/

public final class FocusOrderPolicy extends FocusTraversalPolicy {

	/**
	 * The dialog whose components are traversed.
	 */
	private UserAccountDialog targets;
	
	/**
	 * Holds the dialog rather than its components, so each call reads the dialog's current fields.
	 */
	public FocusOrderPolicy(UserAccountDialog dlg) {
		targets = dlg;
	}

	public final Component getComponentAfter(Container aContainer, Component aComponent) {
		Component comp = null;
		// The component is compared by calling its own equals, so a null component throws instead
		// of reaching the fallback branch.
		if (aComponent.equals(targets.nameField.getComponent())) {
			comp = targets.passwordField.getComponent();
		} else if (aComponent.equals(targets.passwordField.getComponent())) {
			comp = targets.confirmField.getComponent();
		} else if (aComponent.equals(targets.confirmField.getComponent())) {
			comp = targets.uploadCheckBox.getComponent();
		} else if (aComponent.equals(targets.uploadCheckBox.getComponent())) {
			comp = targets.downloadCheckBox.getComponent();
		} else if (aComponent.equals(targets.downloadCheckBox.getComponent())) {
			comp = targets.okButton;
		} else if (aComponent.equals(targets.okButton)) {
			comp = targets.cancelButton;
		} else if (aComponent.equals(targets.cancelButton)) {
			comp = targets.nameField.getComponent();
		} else {
			comp = targets.cancelButton;
		}
		return comp;
	}

	public final Component getComponentBefore(Container aContainer, Component aComponent) {
		Component comp = null;
		if (aComponent.equals(targets.nameField.getComponent())) {
			comp = targets.cancelButton;
		} else if (aComponent.equals(targets.passwordField.getComponent())) {
			comp = targets.nameField.getComponent();
		} else if (aComponent.equals(targets.confirmField.getComponent())) {
			comp = targets.passwordField.getComponent();
		} else if (aComponent.equals(targets.uploadCheckBox.getComponent())) {
			comp = targets.confirmField.getComponent();
		} else if (aComponent.equals(targets.downloadCheckBox.getComponent())) {
			comp = targets.uploadCheckBox.getComponent();
		} else if (aComponent.equals(targets.okButton)) {
			comp = targets.downloadCheckBox.getComponent();
		} else if (aComponent.equals(targets.cancelButton)) {
			comp = targets.okButton;
		} else {
			comp = targets.cancelButton;
		}
		return comp;
	}

	public final Component getDefaultComponent(Container aContainer) {
		return targets.nameField.getComponent();
	}

	public final Component getFirstComponent(Container aContainer) {
		return targets.nameField.getComponent();
	}

	public final Component getLastComponent(Container aContainer) {
		return targets.cancelButton;
	}
}
