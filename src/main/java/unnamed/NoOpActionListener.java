package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener of the chart panel's Add button; it ignores every action.
 */
final class NoOpActionListener implements ActionListener {
    @SuppressWarnings("unused")
    private TagChartPanel owner;

    NoOpActionListener(TagChartPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
