package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public final class DeleteAction2 extends KeyBoundAction {
    private static DeleteAction2 instance = null;

    /**
     * Lazily creates one shared instance, guarded by the class lock.
     */
    public static synchronized DeleteAction2 installFocusListener() {
        DeleteAction2 action;
        if ((action = instance) == null) {
            action = instance = new DeleteAction2();
        }
        return action;
    }

    protected DeleteAction2() {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "DELETE_MI"));
        // The Delete key, with no modifiers.
        KeyStroke keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
        putValue("AcceleratorKey", keystroke);
        this.keyStroke = keystroke;
    }
}
