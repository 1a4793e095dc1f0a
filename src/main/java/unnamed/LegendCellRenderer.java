package unnamed;

import com.renlalio.apps.pac.desktop.dataview2panel.charting.TagLegend;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/**
 * A renderer for displaying cells according to the selection status
 */
final class LegendCellRenderer implements ListCellRenderer {
	private TagChartPanel legendList;

	LegendCellRenderer(final TagChartPanel container) {
		this.legendList = container;
	}

	/**
	 * The index looks up legendList.legends, so that list must match the list model in order and
	 * length. Each panel must hold a swatch panel at component 0 and a JLabel at component 1.
	 */
	@Override
	public Component getListCellRendererComponent(final JList list,
			final Object value, final int index, final boolean isSelected,
			final boolean cellHasFocus) {
		// the item should come as a legend panel object
		final JPanel panel = (JPanel) value;
		// determine the state of the legend on the graph, the state determines
		// the color codes for the background
		final TagLegend legend = (TagLegend) this.legendList.legends.get(index);
		// the first component of the panel is a color swatch, set its
		// background to the legend's color
		((JPanel) panel.getComponent(0)).setBackground(legend.getColor());
		final JLabel lbl = (JLabel) panel.getComponent(1);
		// Disabled legends get white text on light grey. Enabled ones get black on white, or white
		// on the selection colour.
		lbl.setForeground(isSelected ? Color.white : (legend.enabled ? Color.black
				: Color.white));
		// now modify the border and background according to the legend's state
		panel
				.setBorder(legend.enabled ? BorderFactory.createEmptyBorder()
						: BorderFactory
								.createLineBorder(isSelected ? list
										.getSelectionBackground() : Color.white));
		// The model's own panel is painted and keeps these settings, so border and background are
		// reset on every call.
		panel
				.setBackground(legend.enabled ? (isSelected ? list.getSelectionBackground()
						: Color.white) : Color.LIGHT_GRAY);

		// and return the panel for painting
		return panel;
	}
}
