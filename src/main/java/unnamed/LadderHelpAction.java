/*
 * Singleton action that opens the LADDER help topic, with its label taken from the action label
 * bundle.
 */
package unnamed;

import java.awt.event.ActionEvent;

public final class LadderHelpAction extends BaseAction {
	private static final LadderHelpAction INSTANCE;

	public static final LadderHelpAction getInstance() {
		return INSTANCE;
	}

	private LadderHelpAction() {
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "HELP_TUTORIAL_MI"));
		this.putValue("MnemonicKey", new Integer(71));
		// The tooltip is set only when HelpManager.isMapIdShown returns true.
		if(HelpManager.isMapIdShown()) {
			this.putValue("ShortDescription", HelpManager.getToolTip("LADDER"));
		}

	}

	public final void perform(ActionEvent event) {
		HelpManager.showTopic("LADDER");
	}

	static {
		// Created once when the class initializes, so getInstance always returns this object.
		INSTANCE = new LadderHelpAction();
	}
}
