package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
*
* The menu option for allowing a user to redo previous "undoed" actions
*
*/
public class RedoAction extends BaseAction {
    private static RedoAction instance = null;
    boolean redoAvailable = true;

    /**
     * Lazily created single instance, guarded by the class lock.
     */
    public static synchronized RedoAction getInstance()
    {
        if(instance == null)
        {
            RedoAction a = new RedoAction();
            instance = a;
            return a;
        }
        else
            return instance;
    }

    protected RedoAction()
    {
        // set action text and icon
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "REDO_MI"),
                new ImageIcon(ResourceUtil.loadImage("apps/images/redo.png")));

        // set mnemonic and accelerator
        putValue(Action.MNEMONIC_KEY, Integer.valueOf('R'));
        // Ctrl+Y triggers redo; R is the menu mnemonic.
        putValue(Action.ACCELERATOR_KEY,
            KeyStroke.getKeyStroke(KeyEvent.VK_Y, ActionEvent.CTRL_MASK));

        // set tooltip
        String tipText = ResourceUtil.getText("apps/uilabels/AdcActions", "REDO_TT");
        putValue(Action.SHORT_DESCRIPTION, tipText);

		// register for PlcManager property change events
		PlcManager.addPropertyChangeListener(new ModeEnableListener(this));
    }

    public final void perform(ActionEvent ev)
    {
		UndoRedoManager.redoAction();
    }

    public final boolean isRedoAvailable()
    {
        return redoAvailable;
    }
}
