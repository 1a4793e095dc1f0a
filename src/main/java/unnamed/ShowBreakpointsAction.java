/*
 * Toolbar action that shows breakpoints through ScanController. getInstance lazily creates one
 * shared instance under the class lock. The label, short name and tooltip all come from the same
 * resource key. isUsable enables the action only when both licensed and platformMatch are set, and
 * otherwise appends the reason to the tooltip text.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class ShowBreakpointsAction extends BaseAction
{

    public static synchronized ShowBreakpointsAction getInstance()
    {
        if(instance == null)
        {
            instance = new ShowBreakpointsAction();
            return instance;
        } else
        {
            return instance;
        }
    }

    public ShowBreakpointsAction()
    {
        super(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "SHOW_BRK_BTN"), new ImageIcon(ResourceUtil
            .loadImage("apps/images/debug_show_bp.png")));
        putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "SHOW_BRK_BTN"));
        putValue("BasicToolTip", ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "SHOW_BRK_BTN"));
        scheduleEnable();
        scheduleRefresh();
    }

    @Override
    public final void perform(ActionEvent e1)
    {
        new ScanController();
        ScanController.showBreakpoints();
    }

    @Override
    public final boolean isUsable()
    {
        Object on = getValue("BasicToolTip");
        String desc = "<html>" + on;
        // Only one reason is appended, and licensed is checked first, so the offline note wins
        // when both flags are false.
        if(!licensed)
            desc = desc + "<br>" + ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "DISABLED_OFFLINE") + "</html>";
        else
        if(!platformMatch)
            desc = desc + "<br>" + ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "DISABLED_NOT_DEBUG") + "</html>";
        // The computed text goes into ShortDescription, while BasicToolTip keeps the plain label,
        // so repeated calls never stack reasons.
        putValue("ShortDescription", desc);
        if(licensed && platformMatch)
            return true;
        else
            return false;
    }

    private static ShowBreakpointsAction instance = null;

}
