/*
 * Shows the IP settings of a project link when run. It fills a four-row, two-column grid with
 * labels and values for DHCP mode, IP address, subnet mask and default gateway. The grid is then
 * shown in a plain message dialog over the owner's view.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

final class IpSettingsDialog implements Runnable
{
	private AdcProjectLink link = null;
	private IpInfoRetrieveThread owner = null;
	IpSettingsDialog(IpInfoRetrieveThread owner, AdcProjectLink link) {this.owner = owner; this.link = link;}

	/**
	 * GridLayout(4,2,0,4) gives four rows of label and value, no horizontal gap and 4 pixels
	 * between rows.
	 */
	public final void run() {fillDialogContents(new JPanel(new GridLayout(4,2,0,4)));}
	/** Shows the IP settings of the link in a read-only message dialog.
	*/
	private void fillDialogContents(JPanel dialog)
	{
		JPanel dialogPanel = dialog;
		JLabel dialogLabel = new JLabel("DHCP Enabled");
		
		dialogPanel.add(dialogLabel);
		dialogLabel = new JLabel(((link.getDhcpMode() == true) ? "Yes" : "No"));
		dialogPanel.add(dialogLabel);
		dialogLabel = new JLabel("IP Address");
		dialogPanel.add(dialogLabel);
		// Non-editable text fields, 8 columns wide, show the addresses so they can be selected but
		// not changed.
		JTextField label = new JTextField(link.getIpAddress(), 8);
		label.setEditable(false);
		dialogPanel.add(label);
		dialogLabel = new JLabel("Subnet Mask");
		dialogPanel.add(dialogLabel);
		label = new JTextField(link.getSubnetMask(), 8);
		label.setEditable(false);
		dialogPanel.add(label);
		dialogLabel = new JLabel("Default Gateway");
		dialogPanel.add(dialogLabel);
		label = new JTextField(link.getDefaultGateway(), 8);
		label.setEditable(false);
		dialogPanel.add(label);
		
		final String prompt = "Current IP Settings";
		JOptionPane.showMessageDialog(owner.view, dialogPanel, prompt, JOptionPane.PLAIN_MESSAGE);
	}
}
