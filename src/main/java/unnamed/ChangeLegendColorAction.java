/*
 * Lets the user recolor the legend selected in the tag chart panel's list through one shared,
 * lazily created action. perform looks up the legend at the list's selected index and opens a
 * color dialog seeded with that legend's current color. A chosen color is handed back to the
 * panel.
 */
package unnamed;

import com.renlalio.apps.pac.desktop.dataview2panel.charting.TagLegend;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JColorChooser;

/**
 * Change Legend Color Action
 */
public final class ChangeLegendColorAction extends BaseAction {

    private static ChangeLegendColorAction instance = null;


    /**
     * Synchronized so that two first calls cannot each create their own instance.
     */
    protected static synchronized ChangeLegendColorAction getInstance() {
        return instance == null?(instance = new ChangeLegendColorAction()):instance;
    }


    private ChangeLegendColorAction() {
        super("Change Color...");
    }


    /**
     *
     * @param e ActionEvent
     */
    @Override
    public final void perform(ActionEvent e) {
        try {
            TagLegend legend;
            Color color;
            TagChartPanel panel = TagChartPanel.getInstance();
            legend = (TagLegend) panel.legends.get(panel.tagList.getSelectedIndex());
            JColorChooser chooser = new JColorChooser(legend.getColor());
            // showDialog returns null on Cancel, so the legend keeps its color; any exception is
            // only logged.
            if ((color = JColorChooser.showDialog(chooser, "Choose Legend Color",
                    legend.getColor())) != null) {
                TagChartPanel.getInstance().setLegendColor(legend, color);
            }
        } catch (Exception exc) {
            AppLogger.logError(exc);
        }
    }
}
