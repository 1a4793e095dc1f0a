package unnamed;

import java.awt.event.ActionEvent;

public final class ToggleEnableAction extends BaseAction {

    /**
     * The singleton instance of the action.
     */
    private static ToggleEnableAction instance = null;

    /**
     * Factory method that returns the singleton instance.
     *
     * @return the singleton instance.
     */
    protected static synchronized ToggleEnableAction getInstance() {
        if (instance == null) {
            instance = new ToggleEnableAction();
        }
        return instance;
    }

    /**
     * Private constructor.
     */
    private ToggleEnableAction() {
        super("Enable/Disable");               
    }

    /**
     * Toggles series' enable state.
     *
     * @param event The event passed from the UI.
     */
    @Override
    public final void perform(ActionEvent event) {
        // Any failure is logged and not passed back to the caller.
        try {    
        	
        	// Toggle the enable state of the data series...
        	TagChartPanel.getInstance().toggleSeriesVisibility();
            
        } catch (Exception exc) {

            // Log the error.
            AppLogger.logError(exc);
        }

    }

}
