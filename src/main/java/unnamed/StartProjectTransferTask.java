package unnamed;

/**
 * Background task thread.
 */
final class StartProjectTransferTask extends Thread
{
	/** Owning callback listener */
	private DialogCallbackListener owner = null;

	/** Task phase */
	private int mode;

	/**
	 * Constructor.
	 */
	StartProjectTransferTask(DialogCallbackListener owner, int mode)
	{
		super();
		this.owner = owner;
		this.mode = mode;
	}

	/**
	 * Background task.
	 */
	@Override
	public final void run()
	{
		// Only mode 0 does any work; any other mode goes straight to the dialog call below.
		switch (mode)
		{
		case 0:
			// in the first phase, transfer when user accounts are present
			if (ProjectState.getUserAccounts() != null)
			{
				TransferFromPlcAction.getInstance().transferIfAllowed(owner.owner.actionEvent);
			}
			break;
		default:
			break;
		}

		// Runs for every mode, after any transfer has returned.
		StartProjectDialog.startProject(owner.owner.owner.owner);
	}
}
