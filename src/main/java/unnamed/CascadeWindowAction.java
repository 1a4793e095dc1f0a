/*
 * A single lazily created action with the cascade label and icon. Its enabled state follows
 * listener-registry event 11, and performing it does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class CascadeWindowAction extends BaseAction {
	private static CascadeWindowAction instance = null;
	
	/**
	 * Creates a singleton if one does not exist.
	 */
	public static synchronized CascadeWindowAction getInstance() {
		if (instance == null) {
			instance = new CascadeWindowAction();
		}		
		return instance;
	}

    protected CascadeWindowAction() {
    	super(ResourceUtil.getText("apps/uilabels/AdcActions", "WIN_CASCADE_MI"), new ImageIcon(ResourceUtil.loadImage("apps/images/cascade.png")));
    	
    	this.putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "WIN_CASCADE_MI"));
    	// The constructor registers the listener, so each new instance, including one from a
    	// subclass, adds another listener for event 11.
    	ListenerRegistry.addListener(11, new EnabledStateListener(this));
    }
    
	/**
	 * Does nothing.
	 * 
	 * @param e the ActionEvent
	 */
	@Override
	public final void perform(ActionEvent e) {		
	}
}
