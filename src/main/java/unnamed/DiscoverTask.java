package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Represents the context of discovering a plc traversal.
 */
public final class DiscoverTask implements OperationResultListener, Runnable {
    private WaitWindow progressDialog;
    private Window owner;
    private AdcProjectLink link;
    
    public DiscoverTask(Window parentFrame, AdcProjectLink link) {
        this.owner = parentFrame;
        this.link = link;
    }
    
    /**
     * Shows the progress window, then starts the inventory read with this task as the listener.
     * The result comes back through onChanged.
     */
    public final void run() {
        progressDialog = WaitWindow.create(owner, ResourceUtil.getText("apps/uilabels/AdcPlcConnect","PLC_DISCOVER_MSG"));
        if (progressDialog != null)
            progressDialog.show(false);
        PlcManager.markDiscovered(1);
        
        // Read the io inventory; the result arrives in onChanged
        PlcConfigIo.dispatchOperation(new PendingOperation(link, 31, null, this));
    }
    
    /**
     * The response to the plc inventory read.
     */
    public final void onChanged(Object userData, ValueHolder result) {
        // Dismissed before branching, so the window closes on failure as well.
        if (progressDialog != null)
            progressDialog.dismiss();
        
        if (result.status == 0) { // SUCCESS
            AdcPlc DiscoveredPlc = (AdcPlc)result.value;
            AdcPlc VirtualPlc = PlcManager.getPlc();
            
            List diff = new ArrayList();
            List newhwDiff = new ArrayList();

            // Compare the local base groups
            List localDiff = ConfigDiff.compareGroups(VirtualPlc.getLocalBaseGroup(), DiscoveredPlc.getLocalBaseGroup());
            if (localDiff.size() > 0) {
                for (Iterator iter = localDiff.iterator(); iter.hasNext();) {
                    PacLocation p = (PacLocation)iter.next();
                    // Enabled entries are attributed to the discovered PLC id, the others to the
                    // virtual one.
                    p.pac = p.enabled ? DiscoveredPlc.getPlcId() : VirtualPlc.getPlcId();
                    diff.add(p);
                }
            }

            // Check for differences in remote base groups
            Vector vplcBaseGroups = VirtualPlc.getRemoteBaseGroups();
            Vector dplcBaseGroups = DiscoveredPlc.getRemoteBaseGroups();
            List bgTagDiff = null;
            // Compare the previous groups with the discovered ones
            for (int n = 0; n < vplcBaseGroups.size(); n++) {
                AdcBaseGroup vbg = (AdcBaseGroup)vplcBaseGroups.get(n);
                int number = vbg.getGroupNumber();
                // Matched by group number rather than list position, since the two lists may
                // differ in order and length.
                AdcBaseGroup dbg = DiscoveredPlc.getRemoteBaseGroup(number);
                
                // A group that was not discovered or has duplicates is reported as a whole
                if (dbg == null || dbg.hasDuplicates()) {
                    PacLocation p = new PacLocation();
                    p.pac = DiscoveredPlc.getPlcId();
                    p.enabled = true;
                    p.baseGroupNumber = number;
                    p.diffType = -2;
                    newhwDiff.add(p);
                    continue;
                }
                
                bgTagDiff = ConfigDiff.compareGroups(vbg, dbg);
                
                // Put the base group tag diff within the main container
                for (Iterator iter = bgTagDiff.iterator(); iter.hasNext();) {
                    PacLocation p = (PacLocation)iter.next();
                    p.pac = p.enabled ? DiscoveredPlc.getPlcId() : VirtualPlc.getPlcId();
                    diff.add(p);
                }
            }
            
            // Find discovered groups which differ from previous
            for (int n = 0; n < dplcBaseGroups.size(); n++) {
                AdcBaseGroup dbg = (AdcBaseGroup)dplcBaseGroups.get(n);
                int number = dbg.getGroupNumber();
                if (dbg.hasDuplicates()) {
                    PacLocation p = new PacLocation();
                    p.enabled = true;
                    p.baseGroupNumber = dbg.getGroupNumber();
                    p.diffType = -9;
                    newhwDiff.add(p);
                } else if (VirtualPlc.getRemoteBaseGroup(number) == null) { // If a base group has been discovered and it was not previously in the virtual plc
                    PacLocation p = new PacLocation();
                    p.pac = VirtualPlc.getPlcId();
                    p.baseGroupNumber = number;
                    p.diffType = -2;
                    diff.add(p);
                    
                    // Report each chassis of the new group whose base id is 0
                    for (Iterator iter = dbg.getChassis().iterator(); iter.hasNext();) {
                        AdcBaseChassis dbc = (AdcBaseChassis)iter.next();
                        // Only chassis whose base id is 0 get their own entry.
                        if (dbc.getBaseId() == 0) {
                            PacLocation p2 = new PacLocation();
                            p2.baseGroupNumber    = dbg.getGroupNumber();
                            p2.chassisNumber    = dbc.getBaseNumber();
                            p2.diffType = -21;
                            diff.add(p2);
                        }
                    }
                }
            }
            
            // Entry order: group diffs, then PLC-wide diffs, then new-hardware diffs last.
            diff.addAll(ConfigDiff.comparePlcs(VirtualPlc, DiscoveredPlc)); // List common configuration diffs
            diff.addAll(newhwDiff); // List new hardware diffs
            // The merge runs only when something differs; otherwise the virtual PLC is attached
            // unchanged.
            if (diff.size() != 0) {
                AdcPlc resolved = PlcMerger.merge(VirtualPlc, DiscoveredPlc, diff, owner);
                // Store the resolved plc in the project and the application state
                AdcProject project = ProjectState.getProject();
                project.setPlcConfig(resolved);
                PlcManager.attachPlc(resolved);
                return;
            }
            PlcManager.attachPlc(VirtualPlc);
            
        } else { // FAILURE
            MessageDialog.showMessage(
                owner,
                ResourceUtil.getText("apps/uilabels/AdcPlcConnect","FAILED_READ_IO_INVENTORY", ((AdcProjectLink)userData).getPlcName()),
                ResourceUtil.getText("apps/uilabels/AdcPlcConnect","ERROR")
            );
            // On failure no PLC is attached.
            PlcManager.attachPlc((AdcPlc)null);
        }
    }
}
