/*
 * A single shared action that, when performed, gets the DataView2Panel instance and then resets
 * its series. Any exception from either call is logged and not propagated.
 */
package unnamed;

import java.awt.event.ActionEvent;

/**
 * Adds a data view.
 */
public final class AddDataViewAction extends BaseAction
{
    // Shared instance, created on first use.
    private static AddDataViewAction instance = null;

    /**
     * Synchronized so that two callers arriving together on first use cannot each create an
     * instance.
     */
    protected static synchronized AddDataViewAction getInstance()
    {
        if ( instance == null )
            instance = new AddDataViewAction();

        return instance;
    }

    /**
     * Constructor for AddDataViewAction.
     */
    private AddDataViewAction()
    {
        super( "Add Data View" );
    }

    /**
     * @see BaseAction#perform(java.awt.event.ActionEvent)
     */
    public final void perform( ActionEvent e )
    {
        try
        {
            // The returned instance is not kept. Only the call itself matters, and it is made
            // before resetSeries runs.
            DataView2Panel.getInstance();
            DataView2Panel.resetSeries();
        }
        catch( Exception e1 )
        {
            AppLogger.logError( e1 );
        }
    }
}
