package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/** This action class is used to open the functions panel.
  */
public final class FunctionsPanelAction extends BaseAction {    
	
	/** Only instance of this action.*/
	private static FunctionsPanelAction instance = null;
	
	/** Returns the only instance of this action and
	 *  lazy-constructs it if necessary.
	 */
	public static synchronized FunctionsPanelAction getInstance() {
		// Synchronized so concurrent first calls create only one instance.
		if (instance == null) {
			instance = new FunctionsPanelAction();
      return instance;
		} else {
			return instance;
		}
	}
    
	/** Constructor: instantiates a new Functions panel action: */
    protected FunctionsPanelAction() {
        // The menu label and the SHORTNAME text come from two keys of the same resource bundle.
        super(
          ResourceUtil.getText("apps/uilabels/AdcActions", "FUNCTIONS_PANEL_MI"),
            new ImageIcon(ResourceUtil.loadImage("apps/images/classysmiley.png"))); 
        putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "FUNCTIONS_PANEL_BTN"));
    }
    
	/** Performs action: */
	@Override
	public final void perform(ActionEvent ae) {
		FunctionsFrame.getInstance().showAndActivate();
	}
}
