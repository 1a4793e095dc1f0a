/*
 * Background thread that validates a project and copies it into the target folder of the transfer
 * action, using a temporary transfer directory. If validation fails, it flushes any pending undo
 * update, shows the compile errors and stops. Otherwise it formats the rungs and stores the
 * data-view data in the project, then copies the files. Success ends the undo update and closes
 * the dialog; failure flushes the update and shows an error. The cursor is reset on both paths.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.Cursor;

final class ProjectSaveThread
    extends Thread {

    private AdcProject project;
    private PenDriveTransferAction dialog;

    ProjectSaveThread(PenDriveTransferAction transferAction, AdcProject project) {
        super();
        dialog = transferAction;
        this.project = project;
    }

    public final void run() {
        // The temporary transfer directory is created first, and removed before returning on
        // every path.
        project.setTempXferDirName(FileUtils.createTempDir().getPath());
        CompilationResult ccr = ProjectManager.validateProject(project, 0);
        // A nonzero result code means validation failed, and no files are copied.
        if (ccr.resultCode != 0) {
            if (UndoRedoManager.isUpdating()) {
                UndoRedoManager.flushUpdate();
            }
            ProjectCompiler.showCompileError(ccr);
            dialog.dialog.setCursor(Cursor.getDefaultCursor());
            FileUtils.deletePath(project.getTempXferDirName());
            project.setTempXferDirName(null);
            return;
        }
        FormatRungsAction.getInstance().formatProject(project);
        // In development mode the project stores the DataView2 export; otherwise it stores the
        // connect button's data list.
        if (SystemSettings.isInDev()) {
            DataView2Panel dataView = (DataView2Panel) DataView2Panel.getInstance();
            project.setDataView2Data(dataView.exportData());
        } else {
            ConnectButton connect = ConnectButton.getInstance();
            project.setDataViewData(connect.buildDataList());
        }
        ProjectLinkOpener plo = new ProjectLinkOpener();
        AdcProjectLink link = SystemSettings.getProjectLink();
        // The copy runs with no project link set; the saved link is restored right after it.
        SystemSettings.setProjectLink(null);
        int copyMode = dialog.mode;
        ProjectLoader loader = new ProjectLoader();
        int status = loader.copyProjectFiles(dialog.targetFolder, project, null, copyMode, ccr);
        // The loader's error message is kept in plo.path; when it is null, the dialog shows the
        // generic not-saved text instead.
        plo.path = loader.errorMessage;
        SystemSettings.setProjectLink(link);
        dialog.dialog.setCursor(Cursor.getDefaultCursor());
        // Status 0 means the copy succeeded; any other value leaves the dialog open.
        if (status == 0) {
            if (UndoRedoManager.isUpdating()) {
                UndoRedoManager.endUpdate();
            }
            dialog.dialog.dispose();
        } else {
            if (UndoRedoManager.isUpdating()) {
                UndoRedoManager.flushUpdate();
            }
        	MessageDialog.showMessage(WindowUtils.getMainFrame(), plo.path != null ? plo.path : ResourceUtil.getText("apps/uilabels/AdcActionMessages", "PRJ_NOT_SAVED", ""), ResourceUtil.getText("apps/uilabels/AdcActionMessages", "ERROR"));
        }
        FileUtils.deletePath(project.getTempXferDirName());
        project.setTempXferDirName(null);
        // Removes the data-view data that was stored only for this copy.
        project.setDataViewData(null);
    }
}
