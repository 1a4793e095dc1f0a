/*
 * A toolbar action that clears every breakpoint by handing the work to a new ScanController. It is
 * enabled only when both the inherited licensed and platformMatch flags are set. The tooltip is
 * rebuilt on each usability check so that it explains why the action is disabled.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Action that clears all breakpoints via {@link ScanController}.
 */
public final class ClearBreakpointsAction extends BaseAction {

    private static ClearBreakpointsAction instance = null;

    /**
     * Synchronized so that concurrent first calls share one instance. The public constructor can
     * still create further instances.
     */
    public static synchronized ClearBreakpointsAction getInstance() {
        return (instance == null)
            ? (instance = new ClearBreakpointsAction())
            : instance;
    }

    public ClearBreakpointsAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "CLEAR_BRK_BTN"),
            new ImageIcon(ResourceUtil.loadImage("apps/images/debug_clear_bp.png")));

        // The same label serves as the short name and as the base tooltip that isUsable extends.
        putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "CLEAR_BRK_BTN"));
        putValue("BasicToolTip", ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "CLEAR_BRK_BTN"));

        scheduleEnable();
        scheduleRefresh();
    }

    /**
     * @see BaseAction#perform(ActionEvent)
     */
    @Override
    public final void perform(final ActionEvent event) {
        new ScanController().runAndClear();
    }

    /**
     * Whether or not the action is useable.
     *
     * @return if the action can be used
     */
    @Override
    public final boolean isUsable() {
        // The offline reason takes precedence: the not-debug reason is appended only when the
        // action is licensed but platformMatch is false.
        String tooltip = "<html>" + getValue("BasicToolTip");
        if (!licensed)
            tooltip += "<br>" + ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "DISABLED_OFFLINE") + "</html>";
        else if (!platformMatch)
            tooltip += "<br>" + ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "DISABLED_NOT_DEBUG") + "</html>";
        putValue("ShortDescription", tooltip);

        return licensed && platformMatch;
    }
}
