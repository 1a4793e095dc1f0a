/*
 * A shared menu action that opens a properties dialog for the current task, parented to the main
 * frame. getInstance creates the single instance lazily while holding the class lock. The task
 * starts as null, so performing before setTask passes null to the dialog.
 */
package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public final class TaskPropertiesAction extends BaseAction {

    private static TaskPropertiesAction instance = null;
    
    public final static synchronized TaskPropertiesAction getInstance() {
        if (instance == null) return instance = new TaskPropertiesAction();
        return instance;
    }

    private AdcTask task;

    protected TaskPropertiesAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "TASK_PROPERTIES_MI"));
        this.task = null;
        // Sets VK_R as the keyboard mnemonic and adds a short label from the same resource bundle.
        this.putValue("MnemonicKey", new Integer(KeyEvent.VK_R));
        this.putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "TASK_PROPERTIES_BTN"));
    }

    @Override
    public final void perform(ActionEvent actionevent) {
        TaskPropertiesDialog dialog = new TaskPropertiesDialog(WindowUtils.getMainFrame(), task);
        dialog.setVisible(true);
    }

    public final void setTask(AdcTask task) {
        this.task = task;
    }

}
