/*
 * A background thread that refreshes the current project link's network settings. It shows a wait
 * window while CommManager resolves the link, then either reports failure in an error dialog or
 * copies the resolved address, name, DHCP mode, mask, gateway and management address into the
 * current link and schedules an IpSettingsDialog on the event thread.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View;
import com.renlalio.common.model.project.AdcProjectLink;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public final class IpInfoRetrieveThread extends Thread
{
    final AdcModule_P3_550_View view;
    
    IpInfoRetrieveThread(final AdcModule_P3_550_View view)
    {
        this.view = view;
    }
    
    public void run()
    {
        // get the current project link
        AdcProjectLink link = PlcManager.getLink();
        
        WaitWindow w = WaitWindow.createAndShow(view, "Retrieving IP Info", true);
        AdcProjectLink tmpLink = CommManager.getInstance().resolveLink(link);
        // The wait window is closed before either outcome, so it does not stay open behind the
        // error message or the settings dialog.
        WaitWindow.closeInstance(w);
        // A null result from resolveLink is treated as failure, and the link is left unchanged.
        if (tmpLink == null)
            JOptionPane.showMessageDialog(view, "Failed to retrieve IP information", "Error", JOptionPane.ERROR_MESSAGE);
        else
        {
            link.setIpAddress(tmpLink.getIpAddress());
            link.setPlcName(tmpLink.getPlcName());
            link.setDhcpMode(tmpLink.getDhcpMode());
            link.setSubnetMask(tmpLink.getSubnetMask());
            link.setDefaultGateway(tmpLink.getDefaultGateway());
            link.setMgmtIpAddress(tmpLink.getMgmtIpAddress());
            
            SwingUtilities.invokeLater(new IpSettingsDialog(this, link));
        }
    }
}
