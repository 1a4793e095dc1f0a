/*
 * Builds and shows the dialog for transferring a project to a pen drive, off the calling thread. A
 * PenDriveTransferAction is created for the project, with 1 passed when
 * AppPreferences.isTransferDoc() is true and 0 otherwise. The dialog's buttons, folder field and
 * checkbox are stored on that object, which also listens to every button. The dialog is built only
 * when the object has none yet, and is then shown modally.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

final class TransferDialogThread
  extends Thread
{
  private AdcProject project;
  
  TransferDialogThread(TransferToPenDriveAction action, AdcProject project)
  {
    this.project = project;
  }
  
  @Override
  public final void run()
  {
    PenDriveTransferAction object = new PenDriveTransferAction(
      project, 
      AppPreferences.isTransferDoc() == true ? 1 : 0);
    
    // the dialog is built once and then shown
    synchronized (object)
    {
      if (object.dialog == null)
      {
        BaseDialog dialog = new BaseDialog(WindowUtils.getMainFrame());
        dialog.setTitle(ResourceUtil.getText(
          "apps/uilabels/AdcPenDriveTransfer", 
          "TRANSFER_TO_TITLE"));
        dialog.setModal(true);
        dialog.setResizable(false);
        // Buttons go to showWithButtons in the order help, close, transfer; each is created from
        // resource text and wired to the transfer object.
        object.usbButton = new JButton(ResourceUtil.getText(
          "apps/uilabels/AdcPenDriveTransfer", 
          "HELP"));
        
        object.usbButton.addActionListener(object);
        dialog.showWithButtons(object.usbButton);
        object.cancelButton = new JButton(ResourceUtil.getText(
          "apps/uilabels/AdcPenDriveTransfer", 
          "CLOSE"));
        
        object.cancelButton.addActionListener(object);
        dialog.showWithButtons(object.cancelButton);
        dialog.bindEscapeToClose((AbstractButton)object.cancelButton);
        object.transferButton = new JButton(ResourceUtil.getText(
          "apps/uilabels/AdcPenDriveTransfer", 
          "TRANSFER"));
        
        object.transferButton.addActionListener(object);
        dialog.showWithButtons(object.transferButton);
        dialog.configureDefaultButton(object.transferButton);
        // dlgPanel holds selPanel in its single cell at 0,0, stretched horizontally with a 4-pixel
        // bottom inset.
        JPanel dlgPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.FIRST_LINE_START;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.bottom = 4;
        gbc.gridx = 0;
        gbc.gridy = 0;
        JPanel selPanel = new JPanel(new GridBagLayout());
        GridBagConstraints selGbc = new GridBagConstraints();
        selGbc.anchor = GridBagConstraints.FIRST_LINE_START;
        selGbc.fill = GridBagConstraints.HORIZONTAL;
        selGbc.gridy = 0;
        selGbc.gridx = 0;
        selGbc.insets.right = 5;
        selGbc.insets.left = 5;
        selGbc.insets.top = 5;
        selGbc.insets.bottom = 3;
        
        object.folderField = new TextFieldWidget(16);
        
        object.folderField.applyValue(ResourceUtil.getText(
          "apps/uilabels/AdcPenDriveTransfer", 
          "TRANSFER_TO_FILE_NAME"));
        
        // gridy is raised before the first add, so the rows start at 1. The name label spans
        // columns 0 and 1, the folder field sits in column 2 and the browse button in column 3.
        selGbc.gridwidth = 2;
        selGbc.gridx = 0;
        selGbc.gridy += 1;
        selPanel.add(object.folderField.getNameLabel(), selGbc);
        selGbc.gridx += 2;
        selGbc.gridwidth = 1;
        selPanel.add(object.folderField.getPanel(), selGbc);
        selGbc.gridx += 1;
        object.browseButton = new JButton(ResourceUtil.getText(
          "apps/uilabels/AdcPenDriveTransfer", 
          "BROWSE"));
        
        object.browseButton.addActionListener(object);
        selPanel.add(object.browseButton, selGbc);
        // The checkbox takes the next row, across columns 0 to 2.
        selGbc.gridx = 0;
        selGbc.gridy += 1;
        selGbc.gridwidth = 3;
        
        object.overwriteBox = new BooleanCheckBoxField();
        ((JCheckBox)object.overwriteBox.getComponent()).setText(ResourceUtil.getText(
          "apps/uilabels/AdcPenDriveTransfer", 
          "CREATE_FOLDER_OPTION"));
        
        selPanel.add(object.overwriteBox.getPanel(), selGbc);
        dlgPanel.add(selPanel, gbc);
        dialog.getContentPane().add(dlgPanel, "Center");
        // The checkbox value and the help tooltip are set only after pack and after the dialog is
        // stored on the object.
        dialog.pack();
        object.dialog = dialog;
        object.overwriteBox.setValue(new Boolean(true));
        
        HelpManager.setToolTip(object.usbButton, 
          "XFER_TO_USB_DRIVE");
      }
      // setModal(true) makes this call block the thread until the dialog closes, while the lock on
      // object is still held.
      object.dialog.setVisible(true);
    }
  }
}
