package unnamed;

import java.awt.event.ActionEvent;

/**
 * Select > Current: selects every row of the rung under the cursor.
 */
public final class CurrentSelectionAction extends EditAction
{
	private static CurrentSelectionAction instance = null;

	public static synchronized CurrentSelectionAction getInstance6()
	{
		if (null == instance)
		{
			instance = new CurrentSelectionAction();
		}

		return instance;
	}

	protected CurrentSelectionAction()
	{
		super("Current");
	}

	@Override
	public final void perform(ActionEvent e)
	{
		// The event is forwarded to the grid's RangeSelectionAction, which selects the focused rung.
		dispatchAction(RangeSelectionAction.class, e);
	}
}
