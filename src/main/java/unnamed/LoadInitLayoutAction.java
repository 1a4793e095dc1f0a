package unnamed;

import java.awt.event.ActionEvent;

/**
 * An action that will load the initial layout of the docking panels.
 */
public final class LoadInitLayoutAction extends BaseAction {
	private static LoadInitLayoutAction instance = null;


    /**
     * Lazily creates the shared action, synchronized so only one instance is ever built.
     */
    public static synchronized LoadInitLayoutAction getInstance() {
    	if (instance == null) {
    		instance = new LoadInitLayoutAction();
    	}

    	return instance;
    }


    protected LoadInitLayoutAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", 
        				"LOAD_INIT_LAYOUT_MI"));

		String tmp_text;

		tmp_text = ResourceUtil.getText("apps/uilabels/AdcActions", 
										"LOAD_INIT_LAYOUT_MI");
		// The short name reuses the menu label key.
		putValue("SHORTNAME", tmp_text);
   } // constructor


    @Override
    public final void perform(ActionEvent e) {
		// The layout itself is loaded entirely by the main frame singleton.
		MainFrame	mf = MainFrame.getInstance();

		// tell the main frame to load the default layout settings
		mf.loadDefaultLayout();
	
    } // perform()
} // LoadInitLayoutAction
