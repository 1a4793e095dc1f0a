package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * This action opens the word histogram window.
 */
public final class WordHistogramAction extends BaseAction {

	private static WordHistogramAction instance = null;

	/**
	 * Gets a reference to the singleton instance of this class.
	 *
	 * @return A reference to the singleton instance of this class.
	 */
	public static synchronized WordHistogramAction getInstance() {
		// Created on first request; synchronized so all callers share one instance.
		return instance == null ? (instance = new WordHistogramAction())
				: instance;
	}

	/**
	 * Constructs a new word histogram action.
	 */
	protected WordHistogramAction() {
		// The label and icon are loaded once, when the singleton is built.
		super(ResourceUtil.getText("apps/uilabels/AdcPlcTools",
				"WORD_HISTOGRAM"),
				new ImageIcon(ResourceUtil
						.loadImage("apps/images/word_histogram2.png")));
		// The same label serves as the name, the short name and the tooltip.
		this.putValue("SHORTNAME", ResourceUtil.getText(
				"apps/uilabels/AdcPlcTools", "WORD_HISTOGRAM"));
		this.putValue(Action.SHORT_DESCRIPTION, ResourceUtil.getText(
				"apps/uilabels/AdcPlcTools", "WORD_HISTOGRAM"));
	}

	@Override
	public final void perform(ActionEvent e) {
		WordHistogramWindow.getInstance().showAndActivate();
	}

}
