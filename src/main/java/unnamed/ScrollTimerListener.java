/*
 * Each scrollbar adjustment restarts the owner's timer when it is running. When the timer is
 * stopped, the adjustment starts it and calls startScroll.
 */
package unnamed;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class ScrollTimerListener implements AdjustmentListener {
    /**
     * The byte parameter is unused and only gives this constructor a distinct signature.
     */
    private ScrollTimerListener(ComponentPanel panel, byte ignored) {
    this.owner = panel;
    }

    ScrollTimerListener(ComponentPanel panel) {
    this(panel, (byte) 0);
    }

    @Override
    public final void adjustmentValueChanged(AdjustmentEvent e) {
    if (owner.timer.isRunning()) {
        owner.timer.restart();
    } else {
        owner.timer.start();
        owner.startScroll();
    }
    }

    private ComponentPanel owner;
}
