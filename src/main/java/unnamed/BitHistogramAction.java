/*
 * Supplies one shared action that brings up the bit histogram: performing it shows and activates
 * the single histogram frame, and its name, short name and short description are all read from the
 * same resource key.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Action that opens the bit histogram.
 */
public final class BitHistogramAction extends BaseAction {

	private static BitHistogramAction instance = null;

	/**
	 * Creates the instance lazily on the first call; being synchronized, concurrent first calls
	 * get the same object.
	 */
	public static synchronized BitHistogramAction getInstance() {
		if (instance == null) {
			instance = new BitHistogramAction();
			return instance;
		} else {
			return instance;
		}
	}

	protected BitHistogramAction() {
		super(ResourceUtil.getText("apps/uilabels/AdcPlcTools",
				"BIT_HISTOGRAM"),
				new ImageIcon(ResourceUtil.loadImage("apps/images/bit_histogram2.png")));
		putValue("SHORTNAME", ResourceUtil.getText(
				"apps/uilabels/AdcPlcTools", "BIT_HISTOGRAM"));
		putValue("ShortDescription", ResourceUtil.getText(
				"apps/uilabels/AdcPlcTools", "BIT_HISTOGRAM"));
	}

	@Override
	public void perform(final ActionEvent event) {
		BitHistogramFrame.getInstance().showAndActivate();
	}
}
