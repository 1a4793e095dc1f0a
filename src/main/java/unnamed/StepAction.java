/*
 * Action that runs a search on the search-replace panel for step 1, replaces the selection for
 * step 2, and does nothing for any other step value.
 */
package unnamed;

import java.awt.event.ActionEvent;

final class StepAction extends BaseAction implements Runnable
{
	private int step = 0;

	private SearchReplacePanel owner;

	@Override
	public final void run()
	{
		super.run();
	}

	public StepAction(SearchReplacePanel panel, int value)
	{
		super();
		this.owner = panel;
		step = value;
	}

	@Override
	public final void perform(ActionEvent e)
	{
		switch (step)
		{
			case 1:
				owner.runSearch(true);
				break;
			case 2:
				owner.replaceSelected();
				break;
			default:
				break;
		}
	}
}
