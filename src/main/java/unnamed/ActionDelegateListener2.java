package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionDelegateListener2 implements ActionListener {
	
	private PidTuningPanel owner;
	
	ActionDelegateListener2(PidTuningPanel dialog) {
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
