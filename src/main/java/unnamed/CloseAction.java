package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.UIManager;

/**
 * This <code>Action</code> provides the "Close" behavior of a title pane.
 *
 */
final class CloseAction extends AbstractAction
{

// ********************************************************************
//                          Private Instance Data
// ********************************************************************

    /** Owner for the action. */
    private WindowTitleBar owner;

// ********************************************************************
//                          Public Instance Methods
// ********************************************************************

    /**
     * Class constructor for CloseAction.
     * @param owner    title pane that owns the action
     */
    public CloseAction(WindowTitleBar owner)
    {
        // The action name is looked up for the owner's locale, so owner must not be null here.
        super(UIManager.getString("AdcBorgDialogTitlePane.closeTitle",
                                  owner.getLocale()));
        this.owner = owner;
    }

    /**
     * Closes the owner's window.
     * @param    event    an ActionEvent
     */
    @Override
    public final void actionPerformed(ActionEvent event)
    {
        // Every trigger, button or keystroke, closes through the owner.
        owner.close();
    }

} // end of CloseAction class
