package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PidTuningChart1PropertiesListener implements ActionListener {
	
	private PidTuningPanel owner;
	
	PidTuningChart1PropertiesListener(PidTuningPanel dialog) {
		super();
		owner = dialog;
	}
	
	/**
	 * Delegates every action event to the owning panel's editChart1.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		owner.editChart1();
	}
	
}
