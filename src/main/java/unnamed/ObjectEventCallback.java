/*
 * Refreshes the login manager's permissions on every registry change, ignoring all four callback
 * arguments.
 */
package unnamed;

final class ObjectEventCallback implements RegistryChangeHandler {

    private LoginManager controller;


    ObjectEventCallback(LoginManager controller) {
        this.controller = controller;
    }

    @Override
    public final void handleChange(Object o1, int i, Object o2, Object o3) {
        this.controller.updatePermissions();
    }
}
