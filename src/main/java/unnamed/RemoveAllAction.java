/*
 * Singleton action labelled "Remove All" that clears the legends of the shared tag chart panel.
 */
package unnamed;

import java.awt.event.ActionEvent;

/**
 * Remove all legends from the tag chart panel.
 */
public final class RemoveAllAction extends BaseAction
{
    private static RemoveAllAction instance = null;


    protected static synchronized RemoveAllAction getInstance()
    {
        if (instance == null)
        {
            instance = new RemoveAllAction();
        }
        return instance;
    }


    @SuppressWarnings("synthetic-access")
    private RemoveAllAction()
    {
        super("Remove All");
    }


    @SuppressWarnings("synthetic-access")
    @Override
    public final void perform(ActionEvent ae)
    {
        try
        {
            // Any exception from the panel is logged rather than passed on, so on failure the
            // action simply has no visible effect.
            TagChartPanel.getInstance().clearLegends();
        }
        catch (Exception e)
        {
            AppLogger.logError(e);
        }
    }
}
