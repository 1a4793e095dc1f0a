/*
 * Connects to a PLC and handles the result. run dispatches the connect operation with this object
 * as its result listener. onChanged copies firmware details into the project link on success, or
 * shows an error and releases the link cache on failure. If no user accounts are loaded after a
 * connect, a file finder runs with this object as its property listener, and the callback then
 * comes from propertyChange instead of onChanged.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Vector;

import javax.swing.JOptionPane;

public final class PlcConnectResultHandler implements OperationResultListener, PropertyChangeListener, Runnable
{
    private Window window;
    private AdcProjectLink projectLink;
    private ConnectCallback callback;
    /**
     * When true, the given window is closed after a successful connect.
     */
    private boolean disposeOnSuccess;

    public PlcConnectResultHandler(Window window, AdcProjectLink projectLink, ConnectCallback callback, boolean disposeOnSuccess)
    {
        this.window = window;
        this.projectLink = projectLink;
        this.callback = callback;
        this.disposeOnSuccess = disposeOnSuccess;
    }

    @Override
    public final void run()
    {
        PendingOperation pendingOp = new PendingOperation(projectLink, 20, null, this);
        PlcConfigIo.dispatchOperation(pendingOp);
    }

    @Override
    public final void onChanged(Object source, ValueHolder result)
    {
        boolean notify = true;
        // Statuses 0 and 2 both count as success.
        if ((result.status == 0) || (result.status == 2))
        {
            // The result value must hold four Integers in this order: firmware ID, scan library
            // version, firmware mode and firmware project version.
            Vector values = (Vector)result.value;

            int firmwareId = ((Integer)values.get(0)).intValue();
            int scanLibVersion = ((Integer)values.get(1)).intValue();
            int firmwareMode = ((Integer)values.get(2)).intValue();
            int firmwareProjVersion = ((Integer)values.get(3)).intValue();
            projectLink.setFirmwareId(firmwareId);
            projectLink.setScanLibVersion(scanLibVersion);
            projectLink.setFirmwareMode(firmwareMode);
            projectLink.setFwProjVersion(firmwareProjVersion);

            PlcManager.setLink(projectLink);

            if (disposeOnSuccess)
                window.dispose();
            // In service mode the user only gets a warning; the user account refresh below runs
            // only outside service mode.
            if (projectLink.isServiceMode())
                MessageDialog.showWarning(WindowUtils.getMainFrame(), "PAC is in service mode and operation will be limited.",  "Warning");
            else if (ProjectState.getUserAccounts() == null)
            {
                // Refresh user account files.
                File imageDir = ProjectSaveTask.projectFileFor(0, false, new File("C:\\fw_image"));
                ProjectFileFinder finder = new ProjectFileFinder(projectLink, imageDir.getPath(), this);
                // Runs on this thread and reports back through propertyChange, which makes the
                // callback; notify is cleared so the callback is not made twice.
                finder.run();
                notify = false;
            }

        }
        else
        {
            if (result.status == 905)
                MessageDialog.showMessage(window, ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "CONNECT_EXIST"), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "ERROR"));
            else if (result.status == 908)
                MessageDialog.showMessage(window, "PAC does not recognize this software version", "Error");
            else
                MessageDialog.showMessage(window, ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "CONNECT_FAILED"), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "ERROR"));
            // Every failure status releases the cached link after the message is shown.
            PlcConfigIo.releaseLinkCache(projectLink);
        }
        // On failure the raw status, e.g. 905, is passed to the callback.
        if (callback != null && notify)
            callback.onSuccess(window, projectLink, result.status);

    }

    @Override
    public final void propertyChange(PropertyChangeEvent evt)
    {
        // Stays 1 unless a FindFile event carries a status, so any other property change reports 1
        // to the callback.
        int resultCode = 1;
        String value = evt.getPropertyName();
        if (value.equals("FindFile"))
        {
            // The wait timer is paused while the dialogs are open and restarted after them.
            WaitWindow.stopTimer();
            Integer status = (Integer)evt.getNewValue();
            // Status 0 asks whether to transfer the project from the PLC; a null or any other
            // status only shows a warning.
            if (status != null && ((resultCode = status.intValue()) == 0))
            {
                int choice = JOptionPane.showConfirmDialog(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "RETREIVE_USERS_FAILED_NOTE_2"), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "RETREIVE_USERS_FAILED_TITLE"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                if (choice == JOptionPane.YES_OPTION)
                    TransferFromPlcAction.getInstance().perform(new ActionEvent(WindowUtils.getMainFrame(), 1, ""));
            }
            else
                JOptionPane.showMessageDialog(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "RETREIVE_USERS_FAILED_NOTE_1"), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "RETREIVE_USERS_FAILED_TITLE"), JOptionPane.WARNING_MESSAGE);
            WaitWindow.restartTimer();
        }

        if (callback != null)
            callback.onSuccess(window, projectLink, resultCode);
    }
}
