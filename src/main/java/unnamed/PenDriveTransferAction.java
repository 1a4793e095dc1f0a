/*
 * Handles the buttons of a transfer-to-drive dialog. Cancel closes it, help shows a topic, and
 * browse fills the folder field from a drive chooser. Transfer validates tags, checks the chosen
 * drive and its P3-550 folder, then starts a ProjectSaveThread that is given this object. The
 * public component fields must be set before any event arrives, since actionPerformed compares the
 * event source against them and uses dialog, folderField and overwriteBox directly.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JOptionPane;

public final class
PenDriveTransferAction implements ActionListener
{
	public final AdcProject project;
	public BooleanCheckBoxField overwriteBox;
	public JButton transferButton;
	public JButton cancelButton;
	public JButton browseButton;
	public TextFieldWidget folderField;
	public BaseDialog dialog;
	public JButton usbButton;

	/**
	 * Written only when the folder checks pass, just before the save thread is started.
	 */
	File targetFolder;
	int mode;
	
	public
	PenDriveTransferAction(AdcProject prj, int mode)
	{
		this.project = prj;
		this.mode = mode;
	}


	public final void
	actionPerformed(ActionEvent event)
	{
		if(event.getSource() == cancelButton)
		{
			dialog.dispose();
		}
		else if(event.getSource() == usbButton)
		{
			HelpManager.showTopic("XFER_TO_USB_DRIVE");
		}
		else if(event.getSource() == transferButton)
		{
			// Every early exit below restores the default cursor; after a successful start the
			// cursor is left for the save path.
			dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			TagValidator validator = new TagValidator();
			// Tag validation must pass before any drive check; on failure the TAG_DB_ERROR text is
			// shown and nothing else runs.
			boolean valid = validator.validateAndShow(false);
			
			if(valid == false)
			{
				dialog.setCursor(Cursor.getDefaultCursor());
				
				JOptionPane.showMessageDialog(dialog, ResourceUtil.getText("apps/uilabels/AdcActionMessages", "TAG_DB_ERROR"), "Error", JOptionPane.ERROR_MESSAGE);		
				return;
			}
			
			// The project saved is the current one from ProjectState, not the project field.
			AdcProject prj = ProjectState.getProject();
			boolean transferOK = false;
			File drive;
			
			Object chosenDrive = folderField.getValue();
			
			// A null or empty field shows NO_FOLDER; String.valueOf accepts a non-String field
			// value.
			if(chosenDrive != null && String.valueOf(chosenDrive).length() > 0)
			{
				// check the chosen drive
				drive = new File(String.valueOf(chosenDrive));
				
				// When isValidDrive rejects the drive, no message is shown here and transferOK
				// stays false.
				if(DriveChooser.isValidDrive(drive, WindowUtils.getMainFrame()))
				{
					// regardless of overwrite option, target folder will be P3-550
					File folder = new File(drive, "P3-550");
					boolean doOverwrite = ((Boolean)overwriteBox.getValue()).booleanValue();
					
					// Checked: the P3-550 folder must not exist yet and is created; unchecked: it
					// must already exist and is reused.
					if(doOverwrite)
					{
						// fail if there is already a P3-550 directory
						if(folder.exists() && folder.isDirectory())
						{
							MessageDialog.showMessage(WindowUtils.getMainFrame(), 
													  ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "FOLDER_EXIST"), 
													  ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "TRANSFER_TO_TITLE"));
							
						}
						else
						{
							// mkdirs also creates missing parent folders and returns false when
							// the folder could not be created.
							boolean created = folder.mkdirs();
							
							if(created)
							{
								targetFolder = folder;
								transferOK = true;
							}
							else
							{
								MessageDialog.showMessage(WindowUtils.getMainFrame(), 
										  ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "CREATE_FAILED"), 
										  ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "TRANSFER_TO_TITLE"));
							}
						}
					}
					else
					{
						if((folder.exists() && folder.isDirectory()))
						{
							// saving over an existing folder
							targetFolder = folder;
							transferOK = true;
						}
						else
						{
							MessageDialog.showMessage(WindowUtils.getMainFrame(), 
									  ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "FOLDER_NOT_EXIST"), 
									  ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "TRANSFER_TO_TITLE"));
						}
					}
				}
			}
			else
			{
				MessageDialog.showMessage(WindowUtils.getMainFrame(), 
										  ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "NO_FOLDER"), 
										  ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "TRANSFER_TO_TITLE"));
			}

			// prj can be null even after the folder checks pass, and then no save thread starts.
			if(transferOK == false || prj == null)
			{
				dialog.setCursor(Cursor.getDefaultCursor());
				return;
			}
			
			// Make the transfer!
			ProjectSaveThread saver = new ProjectSaveThread(this, prj);
			
			saver.start();
		}
		else if(event.getSource() == browseButton)
		{
			// make user grab the folder
			File root = DriveChooser.chooseDrive(WindowUtils.getMainFrame());
			
			// A null result from the chooser leaves the field as it was.
			if(root != null)
				folderField.setValue((Object) root.getPath());
		}
	}
}
