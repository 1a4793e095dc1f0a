package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/***********************************************************************
class ConnectPlcAction extends BaseAction

Action that shows the PAC connections dialog.
***********************************************************************/

public final class ConnectPlcAction extends BaseAction {

    /** Singleton instance of this class */
    private static ConnectPlcAction instance = null;

    /*======================================================================
    PUBLIC APIs
    ======================================================================*/

    /*----------------------------------------------------------------------
    public static synchronized ConnectPlcAction getInstance()

    Gets the single instance of this action.
    ----------------------------------------------------------------------*/
    public static synchronized ConnectPlcAction getInstance() {
        // Lazy singleton, created once under the class lock.
        if (instance == null) {
            instance = new ConnectPlcAction();
        }

        return instance;
    }

    /*----------------------------------------------------------------------
    protected ConnectPlcAction()

    Constructs the connect action with its label, icon and short name.
    ----------------------------------------------------------------------*/
    protected ConnectPlcAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "CONNECT_PLC_MI"),
        		(new ImageIcon(ResourceUtil.loadImage("apps/images/choose_pac.png"))));
        ResourceUtil.getText("apps/uilabels/AdcActions", "CONNECT_PLC_SELECTED");
        ResourceUtil.getText("apps/uilabels/AdcActions", "CONNECT_PLC_UNSELECTED");
		// SHORTNAME holds the button label, kept apart from the menu label passed to super.
		putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "CONNECT_PLC_BTN"));
    }

    /*----------------------------------------------------------------------
    public void perform(ActionEvent ae)

    The action to be performed.

    Action Parameters:
        ae - UI event indicating action selected by user
    ----------------------------------------------------------------------*/
    @Override
    public final void perform(ActionEvent ae) {
        // Each perform gets a new ReconnectListener bound to this single action.
        connect(new ReconnectListener(this));
    }
    
    /*----------------------------------------------------------------------
    public static void connect(ConnectCallback callback)
    
    Displays the connections dialog. If the dialog was not closed
    automatically, the callback is called afterwards.
    
    Parameters:
    	callback - callback passed to the connections panel
    ----------------------------------------------------------------------*/
    public static void connect(ConnectCallback callback) 
    {
    	String config = VersionInfo.getAdcProSetting();
    	// The whole setting must match the pattern: T, two characters, NA, two, RG, two, 4T, two,
    	// then W. For a null or non-matching setting nothing is shown and the callback is never
    	// called.
    	if(config!=null && config.matches("T..NA..RG..4T..W"))
    	{
	        // The dialog is modal, so setVisible blocks until it closes and autoClose is read
	        // afterwards.
	        BaseDialog diag = new BaseDialog(WindowUtils.getMainFrame(), "PAC Connections", true);
	        ConnectionsPanel conns = new ConnectionsPanel(callback);
	        diag.getContentPane().add(conns, BorderLayout.CENTER);
	        diag.pack();
	        diag.setVisible(true);
	        // The callback gets null, null and 12 only when the dialog did not close itself.
	        if (!diag.autoClose) {
	            callback.onSuccess(null, null, 12);
	        }
    	}
    }
}
