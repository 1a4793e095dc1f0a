/*
 * Overrides the save step of the close-project action to open a PlcTransferDialog over the main
 * frame, filled with the current project, PLC link and the retentive, RS232 and RS485 upload
 * preferences.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;

import javax.swing.Icon;

final class ProjectInfoAction extends CloseProjectAction {
    ProjectInfoAction(TransferFromPlcAction action, String text, Icon icon) {
        super(text, null);
    }

    /** Opens the transfer dialog with the current project, link and upload options. */

    @Override
    protected final void saveProject(AdcProject aProject) {
        FtpRequestData actionData;
        (actionData = new FtpRequestData()).project = ProjectState.getProject();

        actionData.link = PlcManager.getLink();
        // sramOption is 1 when retentive upload is on, otherwise 0.
        actionData.sramOption = (AppPreferences.isUploadRetentive() ? 1 : 0);

        actionData.readValueFlag = AppPreferences.isUploadRs232();

        actionData.initFlag = AppPreferences.isUploadRs485();

        new PlcTransferDialog(WindowUtils.getMainFrame(), actionData).setVisible(true);
    }
}
