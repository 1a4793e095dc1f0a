/*
 * Provides one lazily created action that brings the event history window forward through
 * showAndActivate; its name, short name and tooltip share one resource text, and its icon comes
 * from an image resource.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/** Event History Action */

public final class EventHistoryAction extends BaseAction {
    private static EventHistoryAction instance = null;

    /** Get the single instance of this class */

    public static synchronized EventHistoryAction getInstance() {
        // The synchronized getter makes concurrent first calls share a single instance.
        if (instance == null) {
            instance = new EventHistoryAction();
        }

        return instance;
    }

    protected EventHistoryAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "EVENT_HISTORY"),
            new ImageIcon(ResourceUtil.loadImage("apps/images/plc_event_history.png")));

        putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcPlcTools", "EVENT_HISTORY"));
        putValue("ShortDescription", ResourceUtil.getText("apps/uilabels/AdcPlcTools", "EVENT_HISTORY"));
    }

    /** Shows the event history. */

    @Override
    public final void perform(ActionEvent event) {
        EventHistoryFrame.getInstance().showAndActivate();
    }
}
