/*
 * Handles the buttons and toggle of a dialog with address, mask, gateway, DHCP, DNS and port
 * fields. The toggle switches whether the last three can be edited. OK runs each field's input
 * verifier in turn and, only if all pass, starts an IpChangeThread with this handler. Cancel tears
 * the dialog down through cleanup, and changeIpButton opens a help topic. None of the fields are
 * assigned in this class, so they must be set before events arrive.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JComponent;

public final class ChangeIpDialogHandler implements ValueListener, ActionListener {
	BaseDialog dialog;
	JButton cancelButton;
	JButton okButton;
	JButton changeIpButton;
	BooleanCheckBoxField toggle;
	EditableLabelField addressField;
	EditableLabelField maskField;
	EditableLabelField gatewayField;
	EditableLabelField dhcpField;
	EditableLabelField dnsField;
	EditableLabelField portField;
	TextFieldWidget panel;
	AdcProjectLink currentLink;
	WaitWindow status;
	AdcProjectLink newLink;
	boolean changed = false;

	/**
	 * Resets the toggle, detaches this handler from all three buttons and disposes the dialog.
	 * Clearing dialog lets a second call skip the dispose.
	 */
	public final void cleanup() {
		this.toggle.reset();
		this.changeIpButton.removeActionListener(this);
		this.cancelButton.removeActionListener(this);
		this.okButton.removeActionListener(this);
		if(this.dialog != null) {
			this.dialog.dispose();
			this.dialog = null;
		}
	}

	/**
	 * Only events from toggle count, and the value must be a Boolean. True makes the DHCP, DNS and
	 * port fields read-only, and false makes them editable again. Address, mask and gateway are
	 * not affected.
	 */
	public final void accept(AbstractValueEditor editor, Object value) {
		if(editor == this.toggle){
			boolean modify =  ((Boolean)value).booleanValue(); 
			setFieldsEnabled(!modify);
		}
	}

	void setFieldsEnabled(boolean enable) {
		this.dhcpField.setEditable(enable);
		this.dnsField.setEditable(enable);
		this.portField.setEditable(enable);
	}	

	public final void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		if(source == this.cancelButton) {
			this.cleanup();
		} else if(source == this.okButton) {
			ChangeIpDialogHandler handler = this;
			JComponent addressComponent = this.addressField.getComponent();
			boolean ok;
			InputVerifier verifier;
			// Fields are checked in a fixed order: address, mask, gateway, DHCP, DNS, port. A
			// field is skipped when its component is disabled or has no verifier. The first
			// failing field gets focus and stops the chain, so later fields are not verified.
			if (addressComponent.isEnabled() && (verifier = addressComponent.getInputVerifier()) != null && 
					!verifier.verify(addressComponent)) {
				addressComponent.requestFocus();
				ok = false;
			} else {
				JComponent component = handler.maskField.getComponent();
				if (component.isEnabled() && (verifier = component.getInputVerifier()) != null && 
						!verifier.verify(component)) {
					component.requestFocus();
					ok = false;
				} else {
					component = handler.gatewayField.getComponent();
					if (component.isEnabled() && (verifier = component.getInputVerifier()) != null && 
							!verifier.verify(component)) {
						component.requestFocus();
						ok = false;
					} else {
						component = handler.dhcpField.getComponent();
						if (component.isEnabled() && (verifier = component.getInputVerifier()) != null && 
								!verifier.verify(component)) {
							component.requestFocus();
							ok = false;
						} else {
							component = handler.dnsField.getComponent();
							if (component.isEnabled() && (verifier = component.getInputVerifier()) != null && 
									!verifier.verify(component)) {
								component.requestFocus();
								ok = false;
							} else {
								component = handler.portField.getComponent();
								if (component.isEnabled() && (verifier = component.getInputVerifier()) != null && 
										!verifier.verify(component)) {
									component.requestFocus();
									ok = false;
								} else {
									ok = true;
								}
							}
						}
					}
				}
			}
			// The change runs on its own thread with this handler. Nothing here calls cleanup on
			// success, so the dialog stays open.
			if (ok) {
				(new IpChangeThread(this)).start();
			}
		} else if (source == this.changeIpButton) {
			HelpManager.showTopic("CHANGE_IP");
		}
	}	
}
