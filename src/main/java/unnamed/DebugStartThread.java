/*
 * Starts debug mode for the open project over the current controller link on a background thread.
 * On success it reads the program counter, and on failure it shows an error dialog.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;

final class DebugStartThread extends Thread {
    private ScanController listener;
    private ScanController controller;

    public DebugStartThread(ScanController displayController, ScanController listener) {
        super("Start DebugModeListener");
        this.controller = displayController;
        this.listener = listener;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        int result;
        AdcProjectLink link = PlcManager.getLink();
        AdcProject project = ProjectState.getProject();
        // Does nothing when either the link or the project is missing.
        if (link != null && project != null) {
            // Any nonzero result is treated as failure, and the program counter is then not read.
            if ((result = ScanController.executeLink(link, project, 2, this.listener)) != 0) {
                MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "ERROR_START_DEBUG"), ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "ERROR"));
                return;
            }
            ScanController.readProgramCounter();
        }
    }
}
