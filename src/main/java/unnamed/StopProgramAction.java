package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * The Action used to stop the PLC program.
 * 
 */
public final class StopProgramAction extends PlcModeAction
{
    private String tipSelected;
    private String tipUnselected;

    /**
     * Created lazily in the synchronized getInstance, so only one instance ever exists.
     */
    private static StopProgramAction instance = null;
    
    /**
     * Returns a reference to the one and only instance of this class
     * (singleton implementation).
     * 
     * @return A reference to the one and only instance of this class.
     */
    public static synchronized StopProgramAction getInstance()
    {
        if (instance == null) 
        {
            instance = new StopProgramAction();
        }
        
        return instance;
    }

    /**
     * Private so getInstance is the only way in; updateState at the end sets the initial
     * enablement and tip.
     */
    private StopProgramAction()
    {
    	super(ResourceUtil.getText("apps/uilabels/AdcActions", "PLC_STOP_PROG_MI"),
    			new ImageIcon(ResourceUtil.loadImage("apps/images/stop_program.png")));
        
        
        tipSelected = ResourceUtil.getText("apps/uilabels/AdcActions", "PLC_STOP_PROG_TIP_ENABLED_SELECTED");
        tipUnselected = ResourceUtil.getText("apps/uilabels/AdcActions", "PLC_STOP_PROG_TIP_ENABLED_UNSELECTED");

        
        putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "PLC_STOP_PROG_BTN"));
        
        updateState();
    }
    
    public final void perform(ActionEvent e)
    {
    	// Prevent the action from performing if disabled or it is already selected.
    	if (ensureEnabled() && !isIdle())
    	{
    		if (confirmRunStop("Stop"))
    		{    			
    			// The request runs on its own thread, so perform returns without waiting for it.
    			Thread t = new Thread(new PlcStatusRequestTask()); 
    	        t.start();
    		}
    	}
    }
    
    protected final void updateState()
    {
        String tip = null;
        boolean enabled = false;
        
        // Did we come online?
        if (!isOnline())
        {
            // When offline, the action stays disabled and shows the inherited offline tip.
            tip = tipOffline;
        }
        else
        {
            enabled  = true;

            // The action is shown selected while idle, and the tip follows the same state; perform
            // does nothing while idle.
            if (isIdle())
            {
                tip = tipSelected;
            }
            else 
            {        	
                tip = tipUnselected;
            }
        }

        // Set enablement of the Action.
        setEnabled(enabled);
        
        // Set selection.
        setSelected2(isIdle());
        
        // Set the tip.
        putValue(Action.SHORT_DESCRIPTION, tip);
    }
}
