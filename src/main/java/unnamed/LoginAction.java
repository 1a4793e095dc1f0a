package unnamed;

import java.awt.event.ActionEvent;

/**
 * This <code>Action</code> is responsible displaying the Login
 * dialog box.
 *
 */
public final class LoginAction extends BaseAction
{

// ********************************************************************
//                           Private Class Data
// ********************************************************************

    /** Unique instance of the class. */
    private static LoginAction instance = null;


// ********************************************************************
//                          Public Class Methods
// ********************************************************************

    /**
     * Gets the unique instance of the class.
     *
     * @return the unique instance of the class
     */
    public static synchronized LoginAction getInstance()
    {
        if (instance == null)
            instance = new LoginAction();

        return instance;

    } // end of getInstance() method


// ********************************************************************
//                        Protected Instance Methods
// ********************************************************************

    /**
     * Constructor.
     */
    protected LoginAction()
    {
        // Listeners are registered in the constructor; with the single shared instance they are
        // registered once.
        super("Login...");

        // Listen to registry events 53 and 11
        ListenerRegistry.addListener(53, new ModeChangeWatcher(this));
        // Each watcher keeps a reference to this action, so the action stays reachable for as long
        // as the registry holds them.
        ListenerRegistry.addListener(11, new RunStateListener(this));

        // Listen to changes of the login state
        LoginManager.getInstance().addPropertyChangeListener("loggedIn", new AutoModeEnabler(this));

        // Listen to changes of the system state
        SystemState.addListener(new ControlRefresher(this));
    }

    /**
     * Invoked when an action performed occurs.
     * @param event that caused this method to be invoked
     */
    @Override
    public final void perform(ActionEvent event)
    {
        try
        {
            // Failures while showing the dialog are logged and not passed to the caller.
            LoginManager.getInstance().showLoginDialog();
        }
        catch (Exception e)
        {
            AppLogger.logError(e);
        }
    }

} // end of LoginAction class
