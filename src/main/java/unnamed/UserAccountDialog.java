package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.security.AdcUserAccount;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The dialog to view/edit a user account of a project. It is launched in either add or edit mode.
 * The <code>userAccount</code> field is the edit copy. The dialog fields are pre-populated before
 * display and validated when OK is pressed.
 */
public final class UserAccountDialog extends BaseDialog implements ValueListener, ActionListener
{
    /** The project holding the user accounts. */
    private AdcProject project;
    /** The edit copy. */
    public AdcUserAccount userAccount;
    /** Add if 0, edit if 1. */
    private int mode;
    /** False until OK is pressed and all data validated. */
    public boolean confirmed;

    AbstractButton okButton, cancelButton;

    public TextFieldWidget nameField;

    public PasswordFieldPanel passwordField;

    PasswordFieldPanel confirmField;

    public BooleanCheckBoxField uploadCheckBox;
    public BooleanCheckBoxField downloadCheckBox;
	/**
	 * Construct a new user account dialog.
	 * @param owner the owner window.
	 */
	public UserAccountDialog(Window owner, AdcUserAccount aEdit, AdcProject aProject, int aMode)
	{
		// The fields are filled from aEdit after pack. This class never writes back to
		// userAccount; only confirmed and the public fields report the result.
		super(owner);
		userAccount = aEdit;
		project = aProject;
		mode = aMode;

		setTitle(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "EDIT_USER_TITLE"));
		setModal(true);
		setResizable(false);
		okButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "OK"));
		okButton.addActionListener(this);
		showWithButtons(okButton);
		cancelButton = new JButton(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "CANCEL"));
		cancelButton.addActionListener(this);
		showWithButtons(cancelButton);
		bindEscapeToClose(cancelButton);

		// build the options panel -- left-justified left to right.
		JPanel panel = new JPanel(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridx = 0;
		gbc.gridy = 0;
		// pad the query from the frame margin
		gbc.insets.left = 12;

		nameField = new TextFieldWidget();
		nameField.setColumnCount(12);
		// Names are capped at 8 characters, though the field shows 12 columns.
		nameField.setMaxLength(8);
		nameField.setEditorFont((Font) null);
		nameField.setNameText(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "USER_NAME"));
		
		passwordField = new PasswordFieldPanel();
		passwordField.setColumns(8);
		passwordField.setDisplayValue(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "PASSWORD"));

		confirmField = new PasswordFieldPanel();
		confirmField.setColumns(8);
		confirmField.setDisplayValue(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "PASSWORD_CONFIRM"));

		uploadCheckBox = new BooleanCheckBoxField();
		uploadCheckBox.setEditorFont((Font) null);
		uploadCheckBox.setNameText(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "UPLOAD_PROG"));
		
		downloadCheckBox = new BooleanCheckBoxField();
		downloadCheckBox.setEditorFont((Font) null);
		downloadCheckBox.setNameText(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "DOWNLOAD_PROG"));
		
		// add to the gridbag
		panel.add(nameField.getNameLabel(), gbc);
		gbc.gridy++;
		panel.add(nameField.getPanel(), gbc);
		gbc.gridy++;
		panel.add(passwordField.getNameLabel(), gbc);
		gbc.gridy++;
		panel.add(passwordField.getPanel(), gbc);

		// The confirm pair sits in column 1, rows 2 and 3, level with the password label and
		// field.
		gbc.gridx = 1;
		gbc.gridy = 2;
		panel.add(confirmField.getNameLabel(), gbc);
		gbc.gridy++;
		panel.add(confirmField.getPanel(), gbc);

		// The check boxes go right-aligned in columns 2 and 3, rows 0 and 1, each as a label
		// followed by its box.
		gbc.anchor = GridBagConstraints.EAST;
		gbc.gridx = 2;
		gbc.gridy = 0;
		panel.add(uploadCheckBox.getNameLabel(), gbc);
		gbc.gridx++;
		panel.add(uploadCheckBox.getComponent(), gbc);
		
		gbc.gridx = 2;
		gbc.gridy++;
		panel.add(downloadCheckBox.getNameLabel(), gbc);
		gbc.gridx++;
		panel.add(downloadCheckBox.getComponent(), gbc);

		// set order, add content and pack
		setFocusTraversalPolicy(new FocusOrderPolicy(this));
		getContentPane().add(panel, BorderLayout.CENTER);
		pack();

		// set all fields from the user account
		nameField.setValue(userAccount.getUserName());
		// Both password fields start with the stored password, so an untouched confirm field
		// matches.
		passwordField.setValue(userAccount.getPassword());
		confirmField.setValue(userAccount.getPassword());
		// A box is only set when the account has that right; otherwise it keeps the field's
		// initial value.
		if(userAccount.canUpload())
		{
			uploadCheckBox.setValue(Boolean.TRUE);
		}
		if(userAccount.canDownload())
		{
			downloadCheckBox.setValue(Boolean.TRUE);
		}
	}
	
	/**
	 * If <code>OK</code> is pressed and nothing was modified, the dialog closes. Otherwise the
	 * name and password are validated, and if valid the dialog is confirmed and closed. Any other
	 * button closes the dialog unconfirmed.
	 */
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == okButton)
		{
			// nothing modified, just close
			if (!nameField.isModified() && !passwordField.isModified()
				&& !uploadCheckBox.isModified() && !downloadCheckBox.isModified())
			{
				// Closing here leaves confirmed false. Editing only the confirm field does not
				// count as a change.
				dispose();
				return;
			}
			boolean success = true;
			String s = String.valueOf(nameField.getValue());
			if (s.length() == 0)
			{
				MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcPlcTools",
					"EMPTY_NAME_ERROR"), ResourceUtil.getText("apps/uilabels/AdcPlcTools", "ERROR"));
				success = false; // reset success flag
			}
			else
			{
				// In add mode, any existing account with this name is a clash. In edit mode only a
				// changed name is checked, so keeping the current name passes.
				if (mode == 0)
				{
					String name = String.valueOf(nameField.getValue());
					if (project.findUserAccount(name) != null)
					{
						MessageDialog.showError(this, ResourceUtil.getText("apps/uilabels/AdcPlcTools",
							"EXIST_USER"), ResourceUtil.getText("apps/uilabels/AdcPlcTools",
							"ERROR"));
						success = false;
					}
				}
				else if (mode == 1)
				{
					if (nameField.isModified())
					{
						String name = String.valueOf(nameField.getValue());
						if (project.findUserAccount(name) != null)
						{
							MessageDialog.showError(this, ResourceUtil.getText("apps/uilabels/AdcPlcTools",
								"EXIST_USER"), ResourceUtil.getText("apps/uilabels/AdcPlcTools",
								"ERROR"));
							success = false;
						}
					}
				}
				// The password is checked only after the name passed. Each failure shows one
				// message and leaves the dialog open.
				if (success == true)
				{
					s = String.valueOf(passwordField.getValue());
					if (s.length() == 0)
					{
						MessageDialog.showMessage(this, ResourceUtil.getText("apps/uilabels/AdcPlcTools",
							"EMPTY_PASSWORD_ERROR"), ResourceUtil.getText(
							"apps/uilabels/AdcPlcTools", "ERROR"));
						success = false; // reset success flag
					}
					else
					{
						// A match is required whether or not the password itself was edited.
						if (!passwordField.getValue().equals(confirmField.getValue()))
						{
							MessageDialog.showMessage(this, ResourceUtil.getText(
								"apps/uilabels/AdcPlcTools", "PASSWORD_MISMATCH_ERROR"),
								ResourceUtil.getText("apps/uilabels/AdcPlcTools", "ERROR"));
							success = false; // reset success flag
						}
					}
				}
			}
			// if valid, confirm and close the dialog
			if (success)
			{
				// confirmed becomes true only here, after every check has passed.
				confirmed = true;
				dispose();
			}
		}
		else
		{
			// Cancel, or any other source, closes the dialog unconfirmed.
			confirmed = false;
			dispose();
		}
	}

	@Override
	public final void accept(AbstractValueEditor editor, Object value)
	{
	}
}
