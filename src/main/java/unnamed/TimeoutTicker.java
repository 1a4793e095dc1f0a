package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Counts down the connection timeouts on every tick
 */
final class TimeoutTicker implements ActionListener {
	
	
	/**
	 * The timer, owned by this ticker
	 */
	private ProgressTimer owner = null;
	
	
	/**
	 * Constructs a new ticker for the specified panel
	 * and the specified timer
	 */
	TimeoutTicker(ProgressTimer owner, ConnectionsPanel owningPanel) {
		this.owner = owner;
	}
	
	
	/**
	 * Updates the message and decrements the remaining times,
	 * or finishes once the timeout has run out
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {

		// For example, starting at 3 gives three ticks that show the message, and finish runs on
		// the fourth.
		if (owner.maxReached > 0) {
			owner.owner.doneLabel.setText("Waiting for PACs to respond. Timeout: " + owner.maxReached + " seconds");

			// Loops over a copy of the keys, so writing to the map inside the loop does not touch
			// the iteration. Per-link counts stop at zero.
			for (AdcProjectLink link : new Vector<AdcProjectLink>(owner.pending.keySet())) {
				int seconds = (Integer)owner.pending.get(link);
				if (seconds > 0) {
					// Decrement the remaining waiting time by one second
					owner.pending.put(link,seconds - 1);
				}
			}

			// highest is counted down alongside maxReached but never goes below zero.
			if (owner.highest > 0) {
				owner.highest--;
			}
			owner.maxReached--;

		}
		else {
			// The timeout has been reached
			owner.finish();
		}

	}


}
