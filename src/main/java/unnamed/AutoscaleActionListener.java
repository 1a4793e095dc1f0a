/*
 * Adapts a TagChartPanel to ActionListener by passing each action event, unchanged, to its
 * autoscaleButtonActionPerformed method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The chart panel's autoscale button.
 */
final class AutoscaleActionListener implements ActionListener {
    private TagChartPanel owner;

    AutoscaleActionListener(TagChartPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Handling happens entirely in the panel; this listener keeps no state beyond its owner.
        owner.autoscaleButtonActionPerformed(e);
    }
}
