/*
 * Runnable that enables the owner's action only when login is required, the system is online and a
 * user is logged in. Being offline while login is required also logs the user out.
 */
package unnamed;

final class LogoutEnableStateUpdater
  implements Runnable
{
  private ModelChangeListener owner;
  
  LogoutEnableStateUpdater(ModelChangeListener owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    if (LoginManager.getInstance().isLoginRequired())
    {
      if (!SystemState.isOnline())
      {
        owner.action.setEnabled(false);
        LoginManager.getInstance().logout();
        return;
      }
      if (LoginManager.getInstance().isLoggedIn())
      {
        owner.action.setEnabled(true);
        return;
      }
    }
    owner.action.setEnabled(false);
  }
}
