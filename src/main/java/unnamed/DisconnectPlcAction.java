/*
 * Provides one shared action that disconnects the current PLC link on a background thread and
 * keeps its selected flag and tooltip text in step with the system's online state. The constructor
 * reads the current state once and then registers as a listener, after which each "Online"
 * property change rewrites the description.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;

public final class DisconnectPlcAction extends BaseAction implements PropertyChangeListener {
	
	private String idleDescription = ResourceUtil.getText("apps/uilabels/AdcActions","DISCONNECT_PLC_SELECTED");
    private String connectedDescription = ResourceUtil.getText("apps/uilabels/AdcActions","DISCONNECT_PLC_UNSELECTED");
    private static DisconnectPlcAction instance;
    
    static {
    	instance = null;
    }

    /**
     * Creates the single instance on first use; the method is synchronized, so concurrent first
     * calls receive the same object.
     */
    public static synchronized DisconnectPlcAction getInstance() {
      if(instance == null)
       instance = new DisconnectPlcAction();
       return instance;
    }
    /**
     * Field initializers for both description texts run before this body, so updateDescription
     * already has them when it is called here.
     */
    protected DisconnectPlcAction() {
    	super(ResourceUtil.getText("apps/uilabels/AdcActions","DISCONNECT_PLC_MI"),
                new ImageIcon(ResourceUtil.loadImage("apps/images/disconnect.png")));
        String desc = ResourceUtil.getText("apps/uilabels/AdcActions","DISCONNECT_PLC_BTN");
        putValue("SHORTNAME", desc);
        updateDescription(SystemState.isOnline());
        // listen for Online change
        SystemState.addListener(this);
    }

    /**
     * Selected is true only when offline. When online, the text is the connected label, a space,
     * the PLC name, an apostrophe, then in parentheses the IP port string for port type 1,
     * otherwise the port type string.
     */
    private void updateDescription(boolean isOnline) {
        // turn on selector if offline
        putValue("selected", (isOnline)? false : true);
        
        // edit online description
        String desc = idleDescription;            
        if(isOnline) {
        	AdcProjectLink projLink = PlcManager.getLink();
        	desc = connectedDescription + " " + projLink.getPlcName() + "'(" + 
                        ((projLink.getPortType() == 1)? projLink.getIpPortStr() : projLink.getPortTypeStr()) + ")";
        }
        putValue("ShortDescription", desc);
    }

    @Override
    public final void perform(ActionEvent event) {
          	// With no link nothing happens; otherwise the disconnect task runs on a new thread,
          	// not on the thread that delivered the event.
          	AdcProjectLink plcLink = PlcManager.getLink();
        	if(plcLink != null){
            	Runnable r = new PlcDisconnectTask(WindowUtils.getMainFrame(), null,
                					plcLink, null);
    			Thread t = new Thread(r);
            	t.start();
        	}
    }

  //=================================================
    // implement PropertyChangeListener interface
  //=================================================
    
    @Override
    public final void propertyChange(PropertyChangeEvent event) {
       	// Other property names are ignored, and the new value counts as online only if it equals
       	// Boolean.TRUE.
       	if(event.getPropertyName().equals("Online")){
        	updateDescription(event.getNewValue().equals(Boolean.TRUE));
        }
    }   
}
