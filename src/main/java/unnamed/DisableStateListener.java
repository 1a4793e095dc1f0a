/*
 * Acts only on registry values 1 and 2. It sets projectMismatch true for 1 and false for 2, then
 * recomputes the transfer action's enabled state.
 */
package unnamed;

final class DisableStateListener implements RegistryChangeHandler
{
	private TransferProjectAction owner = null;

	DisableStateListener(TransferProjectAction owner)
	{
		this.owner = owner;
	}
	
	public final void handleChange(Object source, int type, 
			Object newValue, Object oldValue)
	{
		if (newValue.equals(1) || newValue.equals(2))
		{
			owner.projectMismatch = newValue.equals(1);		
			owner.updateEnabledState();
		}
	}
}
