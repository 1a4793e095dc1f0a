/*
 * Lazily created singleton action. Its perform method obtains the DataView2Panel instance, clears
 * the panel's legends and logs any exception instead of passing it on.
 */
package unnamed;

import java.awt.event.ActionEvent;

/**
 * 	Rename a data view that is currently showing.
 * 
 * 
 * 
 */
public final class RenameDataViewAction extends BaseAction
{

	private static RenameDataViewAction instance = null;

	/**
	 * Synchronized so concurrent first calls still create only one instance.
	 */
	protected static synchronized RenameDataViewAction getInstance()
	{
		if (instance == null)
		{
			instance = new RenameDataViewAction();
		}

		return instance;
	}


	/**
	* Constructor.
	*/
	private RenameDataViewAction()
	{
		super("Rename Data View");
	}

	/**
	* {@inheritdoc}
	*/
	@Override
	public final void perform( final ActionEvent e )
	{
		try
		{
			DataView2Panel.getInstance();

			DataView2Panel.clearLegends();
		}
		catch (Exception ee)
		{
			AppLogger.logError(ee);
		}
	}
}
