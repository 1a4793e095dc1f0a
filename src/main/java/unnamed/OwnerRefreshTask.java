/*
 * Runnable that copies the owner dialog's percent field into its progress panel as an Integer.
 */
package unnamed;

final class OwnerRefreshTask implements Runnable
{
	private UpgradeDialog owner;

	OwnerRefreshTask(UpgradeDialog dialog)
	{
		owner = dialog;
	}

	public final void run()
	{
		owner.progressPanel.setValue(new Integer(owner.percent));
	} 
}
