package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * The Action for displaying the Keyboard Shortcuts in the Help Menu.
 *
 */
public final class ShortcutsAction extends BaseAction
{

// ********************************************************************
//                        Private Class Data
// ********************************************************************

    /** Unique instance of the class. */
    private static ShortcutsAction instance = null;


// ********************************************************************
//                    Public Class Methods
// ********************************************************************

    /**
     * Gets the unique instance of the class.
     *
     * @return the unique instance of the class
     */
    public static synchronized ShortcutsAction getInstance()
    {
        // Lazy creation under the class lock gives one shared action, so the accelerator and
        // tooltip are set once.
        if (instance == null)
            instance = new ShortcutsAction();

        return instance;
    }


// ********************************************************************
//                     Protected Instance Methods
// ********************************************************************


    /**
     * Constructor.
     */
    protected ShortcutsAction()
    {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "KB_SHORTCUTS"));

        // F9 with no modifier keys fires this action wherever the accelerator is installed.
        putValue(Action.ACCELERATOR_KEY,
                 KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0));

        // The tooltip is set only when help map ids are shown; otherwise the action has no short
        // description.
        if (HelpManager.isMapIdShown())
        {
            String mapID = "KB_SHORTCUTS";
            putValue(Action.SHORT_DESCRIPTION, HelpManager.getToolTip(mapID));
        }
    }

// ********************************************************************
//                    Public Instance Methods
// ********************************************************************

    /**
     * Displays the keyboard shortcuts help topic.
     *
     * @param event the action event that triggered this action
     */
    @Override
    public final void perform(ActionEvent event)
    {
        // Must match the map id used for the tooltip above so both point at the same help topic.
        String mapID = "KB_SHORTCUTS";
        HelpManager.showTopic(mapID);
    }

} // end of ShortcutsAction class
