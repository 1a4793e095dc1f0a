/*
 * Callbacks for selection, removal and update of remote groups, selection of a base group or
 * GsDriveType node, and changes to the groups.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcRemoteBaseGroup;

public interface GroupListener {

    public void remoteGroupSelected(AdcRemoteBaseGroup rgroup);

    public void remoteGroupRemoved(AdcRemoteBaseGroup rgroup);

    public void remoteGroupUpdated(AdcRemoteBaseGroup rgroup);

    public void baseGroupSelected(AdcBaseGroup bgroup);

    public void vbSelected(GsDriveType vbNode);

    public void groupsChanged();

}
