/*
 * Edit action bound to Ctrl+Shift+Home that forwards each invocation to the NextIndexAction
 * handler, using one lazily created shared instance.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

public final class HomeMenuAction extends EditAction
{
    private static HomeMenuAction instance = null;


    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized HomeMenuAction getInstance()
    {
        if (instance == null)
        {
            instance = new HomeMenuAction();
        }

        return instance;
    }


    protected HomeMenuAction()
    {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "HOME_MI"));

        // The Ctrl and Shift masks are ORed into a single modifier set.
        putValue(Action.ACCELERATOR_KEY,
            KeyStroke.getKeyStroke(KeyEvent.VK_HOME, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));
    }


    @Override
    public final void perform(ActionEvent e)
    {
        dispatchAction(NextIndexAction.class, e);
    }
}
