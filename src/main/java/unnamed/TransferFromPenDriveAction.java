/*
 * Replaces the close-project action's saveProject step with a modal dialog for transferring a
 * project from a pen drive. A PenDriveTransferListener instance holds the dialog and its buttons.
 * It is also the action listener of every button, so it handles help, close, transfer and browse
 * clicks. The dialog is built only when that instance has none yet, and is then shown.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;

final class TransferFromPenDriveAction extends CloseProjectAction
{
    TransferFromPenDriveAction(ActionEventThread parent, String label, Icon icon)
    {
        super(label, icon);
    }

    @Override
    protected final void saveProject(AdcProject project)
    {
        PenDriveTransferListener penDriveDlg = new PenDriveTransferListener();
        if (penDriveDlg.dialog == null)
        {
            penDriveDlg.dialog = new BaseDialog(WindowUtils.getMainFrame());
            penDriveDlg.dialog.setTitle(ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "TRANSFER_FROM_TITLE"));
            penDriveDlg.dialog.setModal(true);
            penDriveDlg.dialog.getRootPane().addMouseListener(new MouseExitConsumer(penDriveDlg));
            penDriveDlg.usbButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "HELP"));
            penDriveDlg.usbButton.addActionListener(penDriveDlg);
            // showWithButtons is called once for each of the help, close and transfer buttons, in
            // that order.
            penDriveDlg.dialog.showWithButtons(penDriveDlg.usbButton);
            penDriveDlg.closeButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "CLOSE"));
            penDriveDlg.closeButton.addActionListener(penDriveDlg);
            penDriveDlg.dialog.showWithButtons(penDriveDlg.closeButton);
            // Escape triggers the close button, and the transfer button becomes the default button
            // below.
            penDriveDlg.dialog.bindEscapeToClose((AbstractButton) penDriveDlg.closeButton);
            penDriveDlg.transferButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "TRANSFER"));
            penDriveDlg.transferButton.addActionListener(penDriveDlg);
            penDriveDlg.dialog.showWithButtons(penDriveDlg.transferButton);
            penDriveDlg.dialog.configureDefaultButton(penDriveDlg.transferButton);

            JPanel mainPanel = new JPanel(new GridBagLayout());
            GridBagConstraints mainGbc = new GridBagConstraints();
            mainGbc.anchor = GridBagConstraints.FIRST_LINE_START;
            mainGbc.fill = GridBagConstraints.HORIZONTAL;
            mainGbc.insets.bottom = 4;

            mainGbc.gridx = 0;
            mainGbc.gridy = 0;
            JPanel projectPanel = new JPanel(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.FIRST_LINE_START;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.gridy = 0;
            gbc.gridx = 0;
            gbc.insets.right = 5;
            gbc.insets.left = 5;
            gbc.insets.top = 5;
            gbc.insets.bottom = 3;

            penDriveDlg.pathField = new TextFieldWidget(16);
            penDriveDlg.pathField.applyValue(ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "TRANSFER_FROM_FILE_NAME"));

            // The label spans columns 0 and 1, so the field goes at column 2 and the browse button
            // at column 3.
            gbc.gridwidth = 2;
            gbc.gridx = 0;
            // gridy is incremented before the first component is added, so row 0 stays empty and
            // the file row sits in row 1.
            gbc.gridy++;
            // The label gets a top inset of 8, the field 5 and the browse button 3.
            gbc.insets.top = 8;
            projectPanel.add(penDriveDlg.pathField.getNameLabel(), gbc);
            gbc.insets.top = 5;

            gbc.gridx += 2;
            gbc.gridwidth = 1;
            projectPanel.add(penDriveDlg.pathField.getPanel(), gbc);

            gbc.gridx++;
            gbc.insets.top = 3;
            penDriveDlg.browseButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", "BROWSE"));
            penDriveDlg.browseButton.addActionListener(penDriveDlg);
            projectPanel.add(penDriveDlg.browseButton, gbc);

            mainPanel.add(projectPanel, mainGbc);
            penDriveDlg.dialog.getContentPane().add(mainPanel, "Center");
            // Packed after all content is added so the size fits it.
            penDriveDlg.dialog.pack();
            HelpManager.setToolTip(penDriveDlg.usbButton, "XFER_FROM_USB_DRIVE");
        }
        // The dialog is modal, so this call blocks until the dialog is closed.
        penDriveDlg.dialog.setVisible(true);
    }
}
