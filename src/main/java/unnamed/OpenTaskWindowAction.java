/*
 * Single shared Swing action carrying a localized label, icon, mnemonic and short name, plus a
 * task reference that callers set; performing it does nothing.
 */
package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class OpenTaskWindowAction extends BaseAction {

    private static OpenTaskWindowAction instance = null;
    private AdcTask task = null;

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized OpenTaskWindowAction getInstance() {
        if (instance == null) {
            instance = new OpenTaskWindowAction();
            return instance;
        }
        return instance;
    }

    protected OpenTaskWindowAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "OPEN_TASK_NEW_WIN_MI"), new ImageIcon(ResourceUtil.loadImage("apps/images/window_new.png")));
        putValue("MnemonicKey", new Integer(82));
        putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "OPEN_TASK_NEW_WIN_BTN"));
    }

    @Override
    public final void perform(ActionEvent ae) {
    }

    /**
     * Returns whichever task was last set; null until setTask is called.
     */
    public final AdcTask getTask() {
        return this.task;
    }

    public final void setTask(AdcTask task) {
        this.task = task;
    }
}
