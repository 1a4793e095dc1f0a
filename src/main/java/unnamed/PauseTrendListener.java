package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PauseTrendListener implements ActionListener {
	
	private PidTuningPanel owner;
	
	PauseTrendListener(PidTuningPanel dialog) {
		super();
		owner = dialog;
	}
	
	/**
	 * Hands the event unchanged to the panel's handleAction.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		owner.pauseTrend();
	}
	
}
