/*
 * A shared action, created lazily through getInstance, that takes its label and SHORTNAME from the
 * AdcActions resources and shows and activates the task management frame.
 */
package unnamed;

import java.awt.event.ActionEvent;

public final class TaskPanelAction extends BaseAction
{
    private static TaskPanelAction instance = null;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TaskPanelAction getInstance()
    {
        if (instance == null)
        {
            instance = new TaskPanelAction();
        }
        return instance;
    }

    protected TaskPanelAction()
    {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "TASK_PANEL_MI"));
        this.putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "TASK_PANEL_BTN"));
    }

    @Override
    public final void perform(final ActionEvent event)
    {
        TaskManagementFrame.getInstance().showAndActivate();
    }
}
