/*
 * Acts only on registry values 4 and -100. It sets projectOpen true for 4 and false for -100, then
 * recomputes the transfer action's enabled state.
 */
package unnamed;

final class EnableStateListener implements RegistryChangeHandler
{
	private TransferProjectAction owner = null;

	EnableStateListener(TransferProjectAction owner)
	{
		this.owner = owner;
	}
	
	public final void handleChange(Object source, int type, 
			Object newValue, Object oldValue)
	{
		if (newValue.equals(4) 
				|| newValue.equals(-100))
		{
			owner.projectOpen = newValue.equals(4);
			owner.updateEnabledState();
		}
	}
}
