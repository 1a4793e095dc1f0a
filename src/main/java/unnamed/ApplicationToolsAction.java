/*
 * Menu and toolbar action that brings up the application tools frame. One lazily created instance
 * is shared through getInstance. Its long label comes from the action resource bundle, and a short
 * label is stored under SHORTNAME.
 */
package unnamed;

import java.awt.event.ActionEvent;

public final class ApplicationToolsAction extends BaseAction {

    private static ApplicationToolsAction instance = null;

    /**
     * Gets the single instance of ApplicationToolsAction.
     * 
     * @return single instance of ApplicationToolsAction
     */
    public synchronized static ApplicationToolsAction getInstance() {
		// The method is synchronized, so two threads making the first call at the same time still
		// create only one instance.
		if (ApplicationToolsAction.instance == null) {
			ApplicationToolsAction.instance = new ApplicationToolsAction();
		}

		return ApplicationToolsAction.instance;
    }


    /**
     * Instantiates a new application tools action.
     */
    protected ApplicationToolsAction() {
    	super(ResourceUtil.getText("apps/uilabels/AdcActions", "APPLICATION_TOOLS_PANEL_MI"));
    	putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "APPLICATION_TOOLS_PANEL_BTN"));
	}

    @Override
    public final void perform(ActionEvent e) {

    	ApplicationToolsFrame.getInstance().showAndActivate();
    }
}
