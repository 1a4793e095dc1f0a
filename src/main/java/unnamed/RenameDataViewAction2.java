package unnamed;

import java.awt.event.ActionEvent;

public final class RenameDataViewAction2 extends BaseAction {
    private RenameDataViewAction2() {
        super("Rename Data View");
    }

    /**
     * Created lazily. Synchronized so concurrent first calls share one instance.
     */
    protected static synchronized RenameDataViewAction2 getInstance() {
        if (instance == null) {
            instance = new RenameDataViewAction2();
        }

        return instance;
    }

    @Override
    public final void perform(ActionEvent e) {
        // Failures from the manager are logged, not passed on to the caller.
        try {
            ConnectButton.getInstance();
            ConnectButton.clearData();
        } catch (Exception ex) {
            AppLogger.logError(ex);
        }
    }

    private static RenameDataViewAction2 instance = null;
}
