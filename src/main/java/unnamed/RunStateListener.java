/*
 * On any registry change, enables the login action only when a project is open, nobody is logged
 * in and login is required. Otherwise it disables the action, and with no project it also logs
 * out.
 */
package unnamed;

final class RunStateListener implements RegistryChangeHandler {
    private LoginAction control;

    /**
     * Constructor.
     */
    RunStateListener(LoginAction control) {
        this.control = control;
    }

    /**
     * The event handler. 
     */
	@Override
	public final void handleChange(Object source, int event, Object newValue, Object oldValue) {
		if (ProjectState.getProject() != null) {
			if ((LoginManager.getInstance().isLoggedIn() == false) && 
					LoginManager.getInstance().isLoginRequired()) {
	            this.control.setEnabled(true);
				return;
			}
		} else {
			// No project: disable and log out.
			this.control.setEnabled(false);
			LoginManager.getInstance().logout();
			return;
		}

		// Reached when a project is open but someone is already logged in or login is not
		// required.
		this.control.setEnabled(false);
    }
}
