/*
 * Menu action, built once as a lazily created singleton, that makes a stored task the project's
 * current task and then dispatches an event about that task through ListenerRegistry. Callers set
 * the task with setTask before the action fires.
 */
package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;

/**
 * Open selected task.
 */
public final class OpenTaskAction extends BaseAction
{
    private static OpenTaskAction instance = null;

    private AdcTask task = null;


    public static synchronized OpenTaskAction getInstance()
    {
        if (instance == null)
        {
            instance = new OpenTaskAction();
        }
        return instance;
    }


    @SuppressWarnings("boxing")
    protected OpenTaskAction()
    {
        super(ResourceUtil.getText ("apps/uilabels/AdcActions", "OPEN_TASK_MI"));

        putValue(Action.MNEMONIC_KEY, KeyEvent.VK_R);
        putValue("SHORTNAME", ResourceUtil.getText ("apps/uilabels/AdcActions", "OPEN_TASK_BTN"));
    }


    @Override
    public final void perform(ActionEvent ae)
    {
        // Whatever task was last set is used, including null if setTask was never called.
        ProjectState.setCurrentTask(task);

        ListenerRegistry.dispatchOnEdt(task, 12, Integer.valueOf(17));
    }


    public final AdcTask getTask()
    {
        return task;
    }


    public final void setTask(final AdcTask task)
    {
        this.task = task;
    }
}
