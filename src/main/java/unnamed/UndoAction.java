package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * A singleton undo action bound to Ctrl+Z, with U as its mnemonic.
 */
public class UndoAction extends BaseAction {

    // Class Data
    //////////////////////////////////////////////////////////////////

    private static UndoAction instance = null;

    // Instance Data
    //////////////////////////////////////////////////////////////////

    boolean enabled = true;

    // Class Methods
    //////////////////////////////////////////////////////////////////

    /**
     * Returns the singleton instance.
     *
     * @return the singleton instance.
     */
    public static synchronized UndoAction getInstance() {
        if (instance == null) {
            instance = new UndoAction();
        }
        return instance;
    } // getInstance

    // Constructors
    //////////////////////////////////////////////////////////////////

    protected UndoAction() {

        // Call the base class constructor
        super(
            ResourceUtil.getText("apps/uilabels/AdcActions", "UNDO_MI"),
            new ImageIcon(
                ResourceUtil.loadImage("apps/images/undo.png")));

        // Setup the action short-cuts...
        putValue(Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_U));
        // CTRL_MASK with VK_Z gives the Ctrl+Z shortcut.
        putValue(Action.ACCELERATOR_KEY, 
             KeyStroke.getKeyStroke(
                 KeyEvent.VK_Z, ActionEvent.CTRL_MASK));

        // Set the short description (status bar)
        putValue(Action.SHORT_DESCRIPTION, 
            ResourceUtil.getText("apps/uilabels/AdcActions", "UNDO_TT"));
        
        // Listen for events...
        PlcManager.addPropertyChangeListener(new UndoActionPlcStateListener(this));
        
    } // UndoAction

    // Action methods
    //////////////////////////////////////////////////////////////////
    /**
     * @param event - the action event object.
     */
    @Override
    public final void perform(ActionEvent event) {
        // All undo state lives in UndoRedoManager; this action holds none.
        UndoRedoManager.undoAction();
    }

    /**
     * Gets the value of the enabled flag.
     * 
     * @return Whether or not the item is enabled
     */
    public final boolean isEnabled2() { return enabled;}
    
    
}
