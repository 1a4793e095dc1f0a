package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;

/**
 * Window adapter that clicks the close button when the window is closing.
 */
final class CloseWindowAdapter extends WindowAdapter
{
	private JButton closeButton;
	
	CloseWindowAdapter(CloseProjectAction closeProjectAction, JButton closeButton)
	{
		this.closeButton = closeButton;
	}
	
	public final void windowClosing(WindowEvent evt){
		// Closing the window runs the close button's action, so both paths share one handler.
		closeButton.doClick();
		
	}
	
}
