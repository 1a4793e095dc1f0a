package unnamed;

import java.awt.event.ActionEvent;

/** Action that deletes the high-speed test view. */

public final class DeleteHsTestViewAction extends BaseAction {
    private static DeleteHsTestViewAction instance = null;

    /** Get the single instance of this class */

    public static synchronized DeleteHsTestViewAction getInstance() {
        if (instance == null) {
            instance = new DeleteHsTestViewAction();
        }

        return instance;
    }

    protected DeleteHsTestViewAction() {
        super("Delete HS Test View");
    }

    /** Perform the action. */

    @Override
    public final void perform(ActionEvent evt) {
        // Any exception is logged and not passed on, so the action never fails outward.
        try {
            // This is called only for its effect; the returned frame is not kept.
            HighSpeedTestingFrame.getInstance();
            HighSpeedTestingFrame.resetPanel();
        } catch (Exception e) {
            AppLogger.logError(e);
        }
    }
}
