package unnamed;

import java.awt.event.ActionEvent;

public final class DeleteDataViewAction2 extends BaseAction
{
    private static DeleteDataViewAction2 instance = null;
    
    /**
     * Lazily created singleton, synchronized so only one instance is ever built.
     */
    protected static synchronized DeleteDataViewAction2 getInstance()
    {
        if (instance == null)
        {
            instance = new DeleteDataViewAction2();
        }
        return instance;
    }
    
    private DeleteDataViewAction2()
    {
        super("Delete Data View");
    }

    @Override
    public final void perform(ActionEvent e)
    {
        try
        {
            // Deleting only resets the data view panel. Any failure is logged and the action still
            // returns normally.
            ConnectButton.getInstance().resetPanel();
        }
        catch (Exception err)
        {
            AppLogger.logError(err);
        }
    }

}
