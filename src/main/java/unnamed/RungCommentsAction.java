/*
 * A Swing action that opens the rung comments frame through one shared instance. It takes its
 * name, icon and tooltip from resources and uses Ctrl+K as its shortcut, and performing it shows
 * and activates the frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * Action to bring up the Rung Comments Editor UI
 */
public final class RungCommentsAction
        extends BaseAction {

    // ------------------------------------------------------------
    // Private Data Members
    // ------------------------------------------------------------

    private static RungCommentsAction instance = null;

    // ------------------------------------------------------------
    // Public Static Methods
    // ------------------------------------------------------------

    public static synchronized RungCommentsAction getInstance() {
        // Created on the first call; synchronized so that concurrent first calls share one
        // instance.
        if (instance == null) {
            instance = new RungCommentsAction();
        }
        return instance;
    }

    // ------------------------------------------------------------
    // Protected Constructors
    // ------------------------------------------------------------

    protected RungCommentsAction() {
        // The class is final, so this protected constructor is reachable only from within the
        // package, and any such call would create a second action beside the one getInstance
        // keeps.
        super(ResourceUtil.getText(
                "apps/uilabels/AdcActions", "RUNG_COMMENTS_MI"),
                new ImageIcon(ResourceUtil.loadImage("apps/images/form_green_edit.png")));

        // Binds Ctrl+K; CTRL_DOWN_MASK is the extended modifier form that KeyStroke accepts.
        putValue(AbstractAction.ACCELERATOR_KEY,
                KeyStroke.getKeyStroke(KeyEvent.VK_K,
                        InputEvent.CTRL_DOWN_MASK));

        // The same "RUNG_COMMENTS_MI" text serves as name, SHORTNAME and tooltip, so changing that
        // one resource changes all three.
        putValue("SHORTNAME", ResourceUtil.getText(
                "apps/uilabels/AdcActions", "RUNG_COMMENTS_MI"));

        putValue(AbstractAction.SHORT_DESCRIPTION, ResourceUtil.getText(
                "apps/uilabels/AdcActions", "RUNG_COMMENTS_MI"));
    }

    // ------------------------------------------------------------
    // Public Methods
    // ------------------------------------------------------------

    /**
     * Brings up the instance of the Rung Comments Editor.
     *
     * @param e The event
     */
    @Override
    public final void perform(ActionEvent e) {
        // Every invocation asks RungCommentsFrame.getInstance for the frame rather than holding
        // one itself.
        RungCommentsFrame.getInstance().showAndActivate();
    }

}
