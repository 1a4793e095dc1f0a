package unnamed;

/**
 * Shared entry point that brings up tool windows chosen from menus and toolbars.
 */
public final class SelectionManager {
    private static SelectionManager instance = null;

    public static synchronized SelectionManager getInstance() {
        if (instance == null) {
            instance = new SelectionManager();
        }

        return instance;
    }

    private SelectionManager() {
    }

    /**
     * Shows the single data logger frame and brings it to the front.
     */
    public final void openDataLogger() {
        DataLoggerFrame.getInstance().showAndActivate();
    }
}
