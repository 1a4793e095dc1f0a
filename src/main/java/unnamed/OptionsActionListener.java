package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards an action event to an options dialog.
 */
final class OptionsActionListener implements ActionListener {

	/**
	 * Every action event goes to onActionPerformed; the dialog tells the sources apart.
	 */
	private OptionsDialog controller;                  // Controller

	/**
	 * Constructs an action listener for the specified controller.
	 */
	OptionsActionListener(OptionsDialog controller) {

		// Save controller reference
		this.controller = controller;

	}

	////////////////////////////////////////////////////////////

	// Override of 'actionPerformed'
	public final void actionPerformed(ActionEvent evt) { controller.onActionPerformed(evt); }

}
