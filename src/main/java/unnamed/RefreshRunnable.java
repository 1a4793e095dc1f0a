package unnamed;

/**
 * Updates the progress panel with the current percentage.
 */
final class RefreshRunnable
	implements Runnable
{
	private UpgradeDialog owner;
	
	RefreshRunnable(UpgradeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		// Reads the owner's percent at the time it runs, not when the task was created.
		this.owner.progressPanel.setValue(Integer.valueOf(this.owner.percent));
		this.owner.progressPanel.setIndeterminate(false);
		return;
	}
}
