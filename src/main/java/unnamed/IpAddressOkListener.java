/*
 * OK handler for the IP address dialog that accepts the field text only when StringUtil.parseIpv4
 * returns non-null, then sets YES on the option pane and closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Listens for an OK button click on the 'enter ip address' dialog box
 */
final class IpAddressOkListener
	implements ActionListener
{
	private IpAddressField ipField;
	private JDialog dialog;
	private JOptionPane optionPane;
	
	IpAddressOkListener(ConnectionsPanel owner,
						IpAddressField ipField,
						JDialog dialog,
						JOptionPane optionPane)
	{
		this.ipField = ipField;
		this.dialog = dialog;
		this.optionPane = optionPane;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		// validate the IP address
		String text = this.ipField.getText();
		String uiText = StringUtil.parseIpv4(text);
		// On a null result the error box is shown and the method returns early, so the dialog
		// stays open for correction and the pane value is left unchanged.
		if(uiText == null)
		{
			String msg = "Invalid IP address";
			String title = "Error";
			JOptionPane.showMessageDialog(	this.dialog,
											msg,
											title,
											JOptionPane.ERROR_MESSAGE);
			return;
		}
   		// The value is set before dispose so that code reading the pane after the dialog closes
   		// sees YES.
   		optionPane.setValue(new Integer(JOptionPane.YES_OPTION));
	    dialog.dispose();
	}
}
