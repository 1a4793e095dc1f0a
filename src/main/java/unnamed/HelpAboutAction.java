package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;

/**
 * Action responsible for popping up the About box.
 *
 */
public final class HelpAboutAction extends BaseAction {
    /**
     * The single instance of this action.
     */
    private static HelpAboutAction instance = null;

    /**
     * get the instantiation of the singleton
     *
     * @return   the singleton handle
     */
    public static synchronized HelpAboutAction getInstance() {
        // Created lazily on first request. synchronized ensures that concurrent first callers
        // share one instance.
        if (instance == null) {
            instance = new HelpAboutAction();
        }

        return instance;
    }

    /**
     * Constructor for the HelpAboutAction object
     */
    protected HelpAboutAction() {
        // Being protected in a final class, this constructor can still be called from this
        // package, bypassing getInstance().
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "HELP_ABOUT_MI"));

        // Keyboard Accelerators
        super.putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_A));
    }

    /**
     * Perform the process that opens the about box
     *
     * @param   e  The action event to fire
     */
    @Override
    public void perform(ActionEvent e) {
        // A new dialog is created every time the action is performed.
        AboutDialog temp = new AboutDialog(WindowUtils.getMainFrame());
        temp.setVisible(true);
    }
}
