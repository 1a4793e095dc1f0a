/*
 * Logs the user out when a registry change carries the Integer value 2 while someone is logged in.
 * The login action passed in is not kept.
 */
package unnamed;

final class ModeChangeWatcher implements RegistryChangeHandler {
    ModeChangeWatcher(LoginAction control) {
    }

	@Override
	public final void handleChange(Object source, int event, Object newValue, Object oldValue) {
		if ((newValue instanceof Integer) == true) {
			if (((Integer)newValue).intValue() == 2) {
				if (LoginManager.getInstance().isLoggedIn() == true) {
					LoginManager.getInstance().logout();
				}
			}
		}
    }
}
