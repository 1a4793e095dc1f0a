package unnamed;

/**
 * The <code>EnableStateUpdater</code> class implements a simple
 * Runnable object that is used to dynamically adjust the enable
 * state of controls attached to Actions having requiring login support.
 *
 * @see ControlRefresher
 * @see LoginManager#isLoginRequired
 * @see SystemState#isOnline
 */
final class EnableStateUpdater implements Runnable {

	private ControlRefresher target;


	/**
	 * Creates an <code>EnableStateUpdater</code> object with specified
	 * <code>ControlRefresher</code> object.
	 */
	EnableStateUpdater(ControlRefresher target) {
		this.target = target;
	} // constructor

	
	/**
	 * Controls the enable/disable state of the UI control associated
	 * with this object and logs out the security session if 
	 * appropriate.  The control will only be enabled if login is
	 * required and the user is currently not logged in.
	 */
	public final void run() {
		// Starts disabled. Only the path where login is required, the system is online and the
		// user is not logged in turns it on.
		boolean doEnable = false;
		
		// if login required, then either in off-line mode or user
		// not logged in
		if (LoginManager.getInstance().isLoginRequired()) {
			// Offline with login required: disable the control and log out, then return early so
			// the final setEnabled is skipped.
			if (SystemState.isOnline() == false) {
				target.control.setEnabled(false);
				// force the user to log in again
				LoginManager.getInstance().logout();
				return;
			}
			else if (LoginManager.getInstance().isLoggedIn() == false) {
				// set flag to enable the control
				doEnable = true;
			}
		} // if

		// enable or disable the control
		target.control.setEnabled(doEnable);
	} // run()

} // EnableStateUpdater
