/*
 * Provides one shared UI action, labelled and iconed from resource text, that shows and activates
 * the clock window when performed.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class DateTimeAction extends BaseAction {
    private static DateTimeAction instance = null;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized DateTimeAction getInstance() {
        if (instance == null) {
            instance = new DateTimeAction();
        }
        return instance;
    }

    protected DateTimeAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "DATE_TIME"), new ImageIcon(ResourceUtil.loadImage("apps/images/date_time2.png")));
        putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcPlcTools", "DATE_TIME"));
        putValue("ShortDescription", ResourceUtil.getText("apps/uilabels/AdcPlcTools", "DATE_TIME"));
    }

    @Override
    public final void perform(ActionEvent actionevent) {
        // All the work is delegated to the clock frame's shared instance.
        PacClockFrame.getInstance().showAndActivate();
    }
}
