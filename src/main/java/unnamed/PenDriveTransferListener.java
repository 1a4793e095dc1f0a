package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcRuntimeEditMemMap;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;

/**
 * Handles the buttons of the dialog that transfers a project from a
 * USB drive.
 *
 */
public final class PenDriveTransferListener implements ActionListener
{

// ********************************************************************
//                         Public Instance Data
// ********************************************************************

    /** The dialog for the transfer operation. */
    public BaseDialog dialog = null;

    /** Close button. */
    public JButton closeButton = null;

    /** USB help button. */
    public JButton usbButton = null;

    /** Transfer button. */
    public JButton transferButton = null;

    /** Browse button. */
    public JButton browseButton = null;

    /** Field containing the path to the USB drive. */
    public TextFieldWidget pathField = null;

// ********************************************************************
//                         Private Instance Data
// ********************************************************************

    /** ZIP file where the download data is stored. */
    private File zipFile = null;

    /** Imported project. */
    private AdcProject project = null;


// ********************************************************************
//                        Public Instance Methods
// ********************************************************************

    /**
     * Invoked when an action performed occurs.
     * @param event that caused this method to be invoked
     */
    @Override
    public final void actionPerformed(ActionEvent event)
    {
        // See if closing the dialog
        if (event.getSource() == closeButton)
            dialog.dispose();

        // If showing the USB topic
        else if (event.getSource() == usbButton)
            HelpManager.showTopic("XFER_FROM_USB_DRIVE");

        // If transferring
        else if (event.getSource() == transferButton)
        {
            // Every path below that does not start the transfer restores the default cursor at the
            // end.
            dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // Make sure a project file is present
            boolean ready = false;
            Object obj = pathField.getValue();
            // A null or empty path shows the NO_FOLDER message and does not start a transfer.
            if ((obj == null) || (String.valueOf(obj).length() <= 0))
            {
                MessageDialog.showMessage(WindowUtils.getMainFrame(),
                                          ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "NO_FOLDER"),
                                          ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "TRANSFER_FROM_TITLE"));
            }

            // If the directory exists
            else
            {
                File btdrv = new File(String.valueOf(obj));
                // Folder and project-file checks run only after the drive itself is accepted.
                if (DriveChooser.isValidDrive(btdrv, WindowUtils.getMainFrame()))
                {
                    // Make sure the P3-550 folder exists
                    File pacDir = new File(btdrv, "P3-550");
                    // The project is looked for only inside the P3-550 folder of the chosen drive.
                    if ((!pacDir.exists()) || (!pacDir.isDirectory()))
                    {
                        MessageDialog.showMessage(WindowUtils.getMainFrame(),
                                                  ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "FOLDER_NOT_EXIST"),
                                                  ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "TRANSFER_FROM_TITLE"));
                    }

                    // Make sure the project file exists
                    else
                    {
                        File projFile = ProjectSaveTask.projectFileFor(1, false, pacDir);
                        // A directory with the project file's name counts as missing.
                        if ((!projFile.exists()) || (projFile.isDirectory()))
                        {
                            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                                                      ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "MISSING_ZIP_FILE"),
                                                      ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "TRANSFER_FROM_TITLE"));
                        }

                        // Save the existence of the project file
                        else
                        {
                            ready = true;
                            // zipFile is set only once every check passes, so loadProject never
                            // sees an unchecked path.
                            zipFile = projFile;
                        }
                    }
                }
            }

            // If ready to do the transfer
            if (ready)
            {
                (new TaskThread(this)).start();
                // Returning here leaves the wait cursor up. loadProject later either disposes the
                // dialog or restores the cursor.
                return;
            }

            dialog.setCursor(Cursor.getDefaultCursor());
        }

        // If browsing
        else if (event.getSource() == browseButton)
        {
            // A cancelled chooser (null) leaves the current path unchanged.
            File file = DriveChooser.chooseDrive(WindowUtils.getMainFrame());
            if (file != null)
                pathField.setValue((Object) file.getPath());
        }

    } // end of actionPerformed() method

    /**
     * Loads the contents of a project from a .zip file.
     */
    void loadProject()
    {
        // openProject is static; the instance is only the call target.
        ProjectLoader loader = new ProjectLoader();

        // Load the project
        project = loader.openProject(zipFile.getPath());

        // If the project loaded
        if (project != null)
        {
            // Close out the currently open project
            AdcProject projectToClose = ProjectState.getProject();
            // The current project is closed before the new one is installed, so both are never
            // open at once.
            if (projectToClose != null)
                ProjectState.closeProject(projectToClose);

            // Reset project values
            PlcManager.clearDirty();

            AdcRuntimeEditMemMap runtimeEditMemMap;
            runtimeEditMemMap = project.getRuntimeEditMemMap();
            // Unit state loaded from the file is reset before the project goes live.
            runtimeEditMemMap.resetAllUnits();

            PlcManager.setProjectName(project.getProjectName());

            // Load the project into the system
            boolean success = ProjectState.setProject(project);
            // Only the notifications depend on success; the data views are loaded and the project
            // is applied either way.
            if (success)
            {
                ListenerRegistry.dispatchOnEdt(project, 11, Integer.valueOf(4));
                ListenerRegistry.dispatchOnEdt(project, 11, Integer.valueOf(14));
                ListenerRegistry.dispatchOnEdt(this, 2, Integer.valueOf(2));
            }

            // Load the data views
            if (SystemSettings.isInDev())
            {
                DataView2Panel dataPanel = (DataView2Panel) DataView2Panel.getInstance();
                dataPanel.importData(project.getDataView2Data());
            }
            else
            {
                ConnectButton dataMgr = ConnectButton.getInstance();
                // Data view data must be consumed before the next step clears it from the project.
                dataMgr.loadData(project.getDataViewData());
            }

            // Free up the data views obj, we don't need it any more
            project.setDataViewData(null);

            // Close the dialog
            dialog.dispose();

            // Update the modes and apply the project
            PlcManager.updateModes(true, 2);
            // The dialog is already gone, so a failure while applying leaves the dialog closed.
            PlcManager.applyProject(project);
        }
        else
            dialog.setCursor(Cursor.getDefaultCursor());

    } // end of loadProject()

} // end of PenDriveTransferListener class
