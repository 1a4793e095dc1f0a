/*
 * Lazily creates one shared Delete action, labelled from the DELETE_MI resource text and bound to
 * the Delete key.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public final class FocusedDeleteAction extends KeyBoundAction {
    private static FocusedDeleteAction instance = null;

    /**
     * Synchronized so that concurrent first calls still build only one instance; later calls
     * return the cached one.
     */
    public static synchronized FocusedDeleteAction getInstance() {
        FocusedDeleteAction action;
        if ((action = instance) == null) {
            action = instance = new FocusedDeleteAction();
        }
        return action;
    }

    protected FocusedDeleteAction() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "DELETE_MI"));
        // The Delete key, with no modifiers.
        KeyStroke keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
        putValue("AcceleratorKey", keystroke);
        this.keyStroke = keystroke;
    }
}
