package unnamed;

import java.awt.event.ActionEvent;

/**
 * Action for the "Add Data View" command.
 */
public final class TabbedPaneAddDataViewAction extends BaseAction {
    /**
     * Singleton for this class
     */
    private static TabbedPaneAddDataViewAction instance = null;

    /**
     * Get singleton instance for this class.
     */
    protected static synchronized TabbedPaneAddDataViewAction getInstance() {
        // The instance is created lazily on first call, and synchronized so that concurrent
        // callers share one instance.
        if (instance == null) {
            instance = new TabbedPaneAddDataViewAction();
        }
        return instance;
    }

    /**
     * Construct singleton instance for this class
     */
    private TabbedPaneAddDataViewAction() {
        super("Add Data View");
    }

    /**
     * @param event AWT event
     */
    @Override
    public final void perform(ActionEvent event) {
        try {
            //Get access to the data view manager
            ConnectButton imgr = ConnectButton.getInstance();
            // The command clears the manager's rows, and any exception is logged rather than
            // thrown, so callers never see a failure.
            imgr.clearRows();
        } catch (Exception e) {
            AppLogger.logError(e);
        }
    }
}
