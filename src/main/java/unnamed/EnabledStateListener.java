/*
 * Registry change handler that enables the target action while a project is open and disables it
 * otherwise, ignoring the change details.
 */
package unnamed;

final class EnabledStateListener implements RegistryChangeHandler
{
    private BaseAction target;

    EnabledStateListener(BaseAction target)
    {
        this.target = target;
    }

    @Override
    public final void handleChange(Object identity, int origin, Object previous, Object updated)
    {
        target.setEnabled(ProjectState.getProject() != null);
    }
}
