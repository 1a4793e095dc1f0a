/*
 * Singleton action that logs the current user out through LoginManager; it also listens to the
 * loggedIn property and to SystemState changes.
 */
package unnamed;

import java.awt.event.ActionEvent;

/**
 * Action to invoke Logout on the LoginManager
 */
public final class LogoutAction extends BaseAction
{
	// implements Singleton
	private static LogoutAction instance = null;

	public static synchronized LogoutAction getInstance()
	{
		if (instance == null)
		{
			instance = new LogoutAction();
			return instance;
		}
		else
		{
			return instance;
		}
	}

	protected LogoutAction()
	{
		super("Logout");
		LoginManager.getInstance().addPropertyChangeListener("loggedIn", new LogoutActionLoggedInListener(this));
		SystemState.addListener(new ModelChangeListener(this));
	}

	@Override
	public final void perform(ActionEvent e)
	{
		try
		{
			LoginManager.getInstance().logout();
		}
		catch (Exception ex)
		{
			// A failing logout is only logged, so the caller never sees the exception.
			AppLogger.logError(ex);
		}
	}
}
