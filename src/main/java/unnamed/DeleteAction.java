package unnamed;

import java.awt.event.ActionEvent;

/**
 * The delete edit action. Unless the PLC manager reports state 2, the event is passed on
 * to a rung edit action, with the active window as its source when one is open.
 */
public final class DeleteAction extends EditAction {
    /** The singleton instance of this action */
    private static DeleteAction instance = null;
    /**
     * Accesses the singleton instance of this action.
     * @return the singleton delete action
     */
    public static synchronized DeleteAction getInstance() {
        // Lazily created; the method is synchronized so concurrent first calls still share one
        // instance.
        if (instance == null) {
            instance = new DeleteAction();
        }
        return instance;
    }
    /** Creates the action and registers it for refreshes on PLC property changes
     */
    protected DeleteAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "DELETE_MI"));
        // Each construction adds another listener, so only the singleton path keeps this to one
        // registration.
        PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
    }
    /**
     * Passes the event on to a rung edit action.
     * */
    @Override
    public final void perform(ActionEvent evt) {
        // Any failure is logged and swallowed, so the caller never sees an exception from a
        // delete.
        try {
            int state = PlcManager.getStateOrIdle();
            // In state 2 the event is dropped and nothing happens.
            if (state != 2) {
                BaseAction action = new RungElementDeleteAction();
                ComponentPanel activeWindow = getActiveWindowState();

                if (activeWindow != null) {
                    // The event is passed on with the window as source, so the rung action acts on
                    // that window.
                    evt.setSource(activeWindow);
                }
                action.perform(evt);
            }
        } catch (Exception e) {
            AppLogger.logError(e);
        }
    }
}
