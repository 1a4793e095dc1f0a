package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Handle the cancel button click on the 'enter ip address' dialog box
 */
final class CancelButtonListener
	implements ActionListener
{
	private JOptionPane optionPane;
	private JDialog dialog;
	
	CancelButtonListener(ConnectionsPanel owner,
						 JOptionPane p,
						 JDialog d)
	{
		this.optionPane = p;
		this.dialog = d;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		// The value is set before disposal so the code that showed the dialog reads CANCEL_OPTION
		// as the result.
		optionPane.setValue(new Integer(JOptionPane.CANCEL_OPTION));
		dialog.dispose();
	}
}
