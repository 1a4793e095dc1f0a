/*
 * Carries the parameters of a firmware upgrade transfer: the link, module ids, file name, module
 * keys and the dialog passed as load options. The full constructor fixes the transfer type at 1.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.util.Vector;

public final class FwUpgradeRequest extends FtpRequestData {
    public Vector moduleIds;
    public String fileName = null;
    public Vector moduleKeys = null;

    /**
     * Leaves every field at its default: moduleIds stays null and transferType keeps its inherited
     * value.
     */
    public FwUpgradeRequest() {
    }

    public FwUpgradeRequest(AdcProjectLink link, Vector moduleId, String fileName, Vector moduleKeyList, UpgradeDialog ipsupgradedialog) {
        this.link = link;
        this.moduleIds = moduleId;
        this.fileName = fileName;
        this.moduleKeys = moduleKeyList;
        this.loadOptions = ipsupgradedialog;
        this.transferType = 1;
    }

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("AdcFwUpgradeRequestData::");
        buffer.append(", moduleId=");
        buffer.append(this.moduleIds);
        buffer.append(", fileName=");
        buffer.append(this.fileName);
        buffer.append(", moduleKeyList=");
        buffer.append(this.moduleKeys);
        return buffer.toString();
    }
}
