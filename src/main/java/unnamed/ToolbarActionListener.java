package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The chart panel's Reset Chart button: clears the plotted values.
 */
final class ToolbarActionListener implements ActionListener {
    private TagChartPanel owner;

    ToolbarActionListener(TagChartPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.clearSeriesData();
    }
}
