/*
 * A lazily created single action labelled Delete Data View; performing it calls resetPanel on the
 * shared ConnectButton instance.
 */
package unnamed;

import java.awt.event.ActionEvent;

public final class TabbedPaneDeleteDataViewAction extends BaseAction
{
    private static TabbedPaneDeleteDataViewAction instance = null;
    
    protected static synchronized TabbedPaneDeleteDataViewAction getInstance()
    {
        if (instance == null)
        {
            instance = new TabbedPaneDeleteDataViewAction();
        }
        return instance;
    }
    
    private TabbedPaneDeleteDataViewAction()
    {
        super("Delete Data View");
    }

    @Override
    public final void perform(ActionEvent e)
    {
        // Any exception from fetching the button or resetting is logged and swallowed, so it never
        // escapes the action handler.
        try
        {
            ConnectButton.getInstance().resetPanel();
        }
        catch (Exception err)
        {
            AppLogger.logError(err);
        }
    }

}
