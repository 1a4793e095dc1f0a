/*
 * Singleton action that removes the selected tags from the tag chart panel, logging any exception
 * instead of passing it on.
 */
package unnamed;

import java.awt.event.ActionEvent;

public final class RemoveAction extends BaseAction
{
	private static RemoveAction instance = null;
	
    /**
     * Synchronized so concurrent first calls create only one instance; the private constructor
     * makes this the only way to get one.
     */
    protected 
	synchronized
	static
	RemoveAction getInstance() 
    {
         if (instance == null) 
         {
             return instance = new RemoveAction();
         } 
         
         return instance;
	}


	private
	RemoveAction()
	{
		super("Remove");
	}
	
	//--------------------------------------------------------------------------------------
	// Perform the action
	//--------------------------------------------------------------------------------------
	public final void
	perform(ActionEvent e)
	{
		try
		{
			TagChartPanel.getInstance().removeSelectedTags();
		}
		catch(Exception ex)
		{
			AppLogger.logError(ex);
		}
	}
}
