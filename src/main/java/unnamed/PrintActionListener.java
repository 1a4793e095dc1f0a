/*
 * Forwards each action event, unchanged, to printButtonActionPerformed on the TagChartPanel given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The chart panel's Print Chart button.
 */
final class PrintActionListener implements ActionListener {
    private TagChartPanel owner;

    PrintActionListener(TagChartPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.printButtonActionPerformed(e);
    }
}
