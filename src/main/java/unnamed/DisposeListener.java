package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the button on the dialog
 */
final class DisposeListener implements ActionListener {
	
	
	/**
	 * The window, which should be disposed of 
	 * when the button is pressed
	 */
	private ProjectPropertiesDialog window = null;
	
	
	/**
	 * Constructs a new <tt>DisposeListener</tt>
	 * for the specified dialog
	 */
	DisposeListener(ProjectPropertiesDialog dialog) {
		window = dialog;
	}
	
	
	/**
	 * Disposes of the window
	 */
	@Override
	public final void actionPerformed(ActionEvent evt) {
		// Releases the dialog's native resources. The dialog object remains and can be shown
		// again.
		window.dispose();
	}


}
