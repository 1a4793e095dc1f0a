package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

/**
 * Handles the delay between a user's requesting to change the IP, and a
 * response from the device.
 */
public final class ChangeIpRunnable implements Runnable {

    /**
     * The AdcProjectLink as set by the user.
     */
    private AdcProjectLink newLink;
    /**
     * The current AdcProjectLink.
     */
    private AdcProjectLink currentLink;
    /**
     * The panel which started the connection attempt.
     */
    private ChangeIpDialogHandler panel;

    /**
     * Constructor.
     *
     * @param newLink The User configured link.
     * @param currentLink The current link.
     * @param panel The instance of the Ethernet panel which started the attempt
     * to change the configuration.
     */
    public ChangeIpRunnable(AdcProjectLink newLink, AdcProjectLink currentLink, ChangeIpDialogHandler panel) {
        this.newLink = newLink;
        this.currentLink = currentLink;
        this.panel = panel;
    }

    /**
     * Calls the compare method in PlcConfigIo.
     *
     * <br><br>
     * Displays the results to the user.
     */
    @Override
    public final void run() {

        // Status 0 means the links compare. Status 8 is reported as a timeout, and any other
        // nonzero status as a general error.
        int status = PlcConfigIo.queryLinkStatus(newLink, currentLink);

        // Without a panel the comparison still runs, but nothing is copied or shown.
        if (panel != null) {

            if (status == 0) // the links compare
            {
                panel.newLink.setDhcpMode(newLink.getDhcpMode());
                panel.newLink.setIpAddress(newLink.getIpAddress());
                // The management address is set to the new IP address, not to a separate value.
                panel.newLink.setMgmtIpAddress(newLink.getIpAddress());
                panel.newLink.setSubnetMask(newLink.getSubnetMask());
                panel.newLink.setDefaultGateway(newLink.getDefaultGateway());

                try {
                    // Keeps the wait window up about two more seconds. An interrupt only cuts the
                    // pause short; the success steps still run.
                    Thread.sleep(2000);
                } catch (Exception e) {
                }

                WaitWindow.closeInstance(panel.status);
                // Set only on success and before cleanup, whose dispose lets the modal caller read it.
                panel.changed = true;
                panel.cleanup();
            } else { // the links don't compare
                // The wait window is closed on both failure paths before any message is shown.
                WaitWindow.closeInstance(panel.status);
                if (status == 8) {
                    MessageDialog.showMessage(panel.dialog, ResourceUtil.getText("apps/uilabels/AdcEthernetConnection",
                            "TIMEOUT_CHANGE_IP_CONFIG"), ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "ERROR"));
                } else {
                    MessageDialog.showMessage(panel.dialog, ResourceUtil.getText("apps/uilabels/AdcEthernetConnection",
                            "ERROR_CHANGE_IP_CONFIG"), ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "ERROR"));
                }
            }
        }
    }
}
