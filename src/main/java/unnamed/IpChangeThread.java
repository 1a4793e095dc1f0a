/*
 * Runs on its own thread and works entirely through fields of the ChangeIpDialogHandler it is
 * given. It shows a wait window stored in status and builds currentLink from newLink. It then
 * overwrites parts of currentLink from the dialog's edited controls. A PAC name change is sent
 * first, using newLink; only if that succeeds, or no rename was asked for, can an IP change start
 * on a further thread. Every path except that hand-off closes the wait window itself, and the path
 * with no IP change also calls cleanup().
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.net.InetAddress;

import javax.swing.JOptionPane;

/**
 * Background worker: copies the dialog's link, applies the edited fields, checks a new static
 * address, renames the PAC if asked, then hands the IP change to ChangeIpRunnable.
 */
final class IpChangeThread extends Thread {

	/**
	 * Handler whose fields carry the dialog, its controls, both links, the wait window and the
	 * changed flag; run() reads and writes them directly.
	 */
	private ChangeIpDialogHandler configPanel;
	
	IpChangeThread(ChangeIpDialogHandler configPanel) {
		super();
		this.configPanel = configPanel;
	}

	public final void run() {
		
		ChangeIpDialogHandler cicph = configPanel;
		
		// The wait window goes into the handler's status field, which each exit below either
		// closes or passes on with the handler.
		configPanel.status = WaitWindow.createAndShow(configPanel.dialog, ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "VERIFY_IP_MSG"), true);
			
		// currentLink starts as a field-by-field copy of newLink, so the edits below change only
		// currentLink and leave newLink as it was.
		cicph.currentLink = new AdcProjectLink(cicph.newLink.getPortType());
		cicph.currentLink.setPlcId(cicph.newLink.getPlcId());
		cicph.currentLink.setMacAddress(cicph.newLink.getMacAddress());
		
		cicph.currentLink.setLocalIpAddress(cicph.newLink.getLocalIpAddress());
		cicph.currentLink.setUsbId(cicph.newLink.getUsbId());
		
		cicph.currentLink.setCpuModel(cicph.newLink.getCpuModel());
		cicph.currentLink.setDhcpMode(cicph.newLink.getDhcpMode());
		
		cicph.currentLink.setIpAddress(cicph.newLink.getIpAddress());
		cicph.currentLink.setMgmtIpAddress(cicph.newLink.getMgmtIpAddress());
		cicph.currentLink.setSubnetMask(cicph.newLink.getSubnetMask());
		cicph.currentLink.setDefaultGateway(cicph.newLink.getDefaultGateway());
		
		// dhcpField supplies the IP address, dnsField the subnet mask and portField the default
		// gateway, as the setters below show.
		boolean hasNewDhcpMode = cicph.toggle.isModified(); // option button
		boolean hasNewIp = cicph.dhcpField.isModified(); // control ip field
		boolean hasNewSubnet = cicph.dnsField.isModified(); // control subnet field 
		boolean hasNewGateway = cicph.portField.isModified(); //control gateway field

		// The branches are exclusive and checked in order: a DHCP toggle change wins, so a new IP
		// entered along with it is taken without the reachability probe.
		if(hasNewDhcpMode) {
			boolean dhcpModeEnabled = ((Boolean) cicph.toggle.getValue()).booleanValue();
			
			cicph.currentLink.setDhcpMode(dhcpModeEnabled);
			// Turning DHCP off copies the static address into both the IP and management IP, along
			// with mask and gateway; turning it on keeps the values copied from newLink.
			if(dhcpModeEnabled == false) {
				String ipAddr = String.valueOf(cicph.dhcpField.getValue());
				cicph.currentLink.setIpAddress(ipAddr);
				cicph.currentLink.setMgmtIpAddress(ipAddr);
				cicph.currentLink.setSubnetMask(String.valueOf(cicph.dnsField.getValue()));
				cicph.currentLink.setDefaultGateway(String.valueOf(cicph.portField.getValue()));
			}
		} else if(hasNewIp) {
			String ipAddr = String.valueOf(cicph.dhcpField.getValue());
			try {
				InetAddress addr = InetAddress.getByName(ipAddr);
				// An address that answers within 5000 ms is treated as already in use, and the
				// change is abandoned before anything is sent.
				if(addr.isReachable(5000)) {
					WaitWindow.closeInstance(cicph.status);
					MessageDialog.showMessage(cicph.dialog, ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "IP_ADDR_TAKEN", ipAddr), ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "ERROR"));
					return;
				} else {
					cicph.currentLink.setIpAddress(ipAddr);
					cicph.currentLink.setMgmtIpAddress(ipAddr);
					cicph.currentLink.setDhcpMode(((Boolean) cicph.toggle.getValue()).booleanValue());
					cicph.currentLink.setSubnetMask(String.valueOf(cicph.dnsField.getValue()));
					cicph.currentLink.setDefaultGateway(String.valueOf(cicph.portField.getValue()));
				}
			} catch(Exception ex) {
				AppLogger.logError(ex);
				WaitWindow.closeInstance(cicph.status);
				MessageDialog.showMessage(cicph.dialog, "Failed to determine if the IP address is in use", "Error");
				return;
			}								
		} else if(hasNewSubnet || hasNewGateway) {
			cicph.currentLink.setSubnetMask(String.valueOf(cicph.dnsField.getValue()));
			cicph.currentLink.setDefaultGateway(String.valueOf(cicph.portField.getValue()));								
		}

		boolean ipChangeReqd = hasNewDhcpMode || hasNewIp || hasNewSubnet || hasNewGateway;
		
		cicph.status.setMessage("Changing IP configuration and/or PAC Name.");
		int ret = 0;
		
		// The rename is attempted before any IP change, and a failed rename returns before the IP
		// change can start.
		String newPlcName = (String) cicph.panel.getValue();
		if (cicph.panel.isModified() && newPlcName != null) {
			if ((ret = PlcConfigIo.sendLinkMessage(cicph.newLink, newPlcName)) != 0) {
				WaitWindow.closeInstance(cicph.status);
				// Return code 8 is reported as a network problem; any other nonzero code is
				// reported as a PAC error.
				String reason = ret == 8 ? "network problem" : "PAC error";
				JOptionPane.showMessageDialog(cicph.dialog, "Cannot change PAC name due to " + reason, "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			// Only a successful send updates newLink's name and sets the handler's changed flag.
			cicph.newLink.setPlcName(newPlcName);
			cicph.changed = true;
		}
		
		// This path leaves the wait window open; the handler, holding it in status, goes to
		// ChangeIpRunnable with both links.
		if (ipChangeReqd) {
			new Thread(new ChangeIpRunnable(cicph.currentLink, cicph.newLink, cicph)).start();
		} else {
			// With only a rename, or no edits at all, the work ends here.
			WaitWindow.closeInstance(cicph.status);
			cicph.cleanup();
		}
	}
}
