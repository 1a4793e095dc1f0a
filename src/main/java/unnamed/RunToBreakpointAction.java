package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * This <code>Action</code> runs the program to the next breakpoint.
 *
 */
public final class RunToBreakpointAction extends BaseAction
{


// ********************************************************************
//                       Private Class Data
// ********************************************************************

    /** Unique instance of the class. */
    private static    RunToBreakpointAction instance = null;


// ********************************************************************
//                       Public Class Methods
// ********************************************************************

    /**
     * Gets the unique instance of the class.
     *
     * @return the unique instance of the class
     */
    public static synchronized RunToBreakpointAction getInstance()
    {
        if (instance == null)
            instance = new RunToBreakpointAction();

        return instance;
    }


// ********************************************************************
//                       Public Instance Methods
// ********************************************************************

    /**
     * Constructor.
     */
    public RunToBreakpointAction()
    {
        // The label, the short name and the base tooltip all come from the same RUN_TO_BP text.
        super(ResourceUtil.getText("apps/uilabels/AdcEditorPanel",
                                   "RUN_TO_BP"),
              new ImageIcon(ResourceUtil.loadImage("apps/images/debug_run.png")));

        putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcEditorPanel",
                                                   "RUN_TO_BP"));
        // Kept apart from the displayed tooltip so isUsable() can rebuild it each time without
        // stacking reason lines.
        putValue("BasicToolTip", ResourceUtil.getText("apps/uilabels/AdcEditorPanel",
                                                      "RUN_TO_BP"));
        scheduleEnable();
        scheduleRefresh();

    } // end of RunToBreakpointAction constructor

    /**
     * Invoked when an action occurs.
     *
     * @param event - event specific to the action
     */
    @Override
    public final void perform(ActionEvent event)
    {
        new ScanController().runToBreakpoint();

    } // end of perform() method

    /**
     * Updates the tool tip with the reason the action is disabled, and
     * returns whether the action should be enabled.
     *
     * @return true if the component should be enabled; false otherwise
     */
    @Override
    public final boolean isUsable()
    {
        // Called whenever the enabled state is evaluated; the tooltip is rebuilt from the base
        // text on every call.
        String html = "<html>" + getValue("BasicToolTip");
        // An unlicensed state shows only the offline reason, whatever platformMatch is.
        if (licensed)
        {
            if (!platformMatch)
                html += "<br>" +
                        ResourceUtil.getText("apps/uilabels/AdcEditorPanel",
                                             "DISABLED_NOT_DEBUG") +
                        "</html>";
        }
        else
            html += "<br>" +
                    ResourceUtil.getText("apps/uilabels/AdcEditorPanel",
                                         "DISABLED_OFFLINE") +
                    "</html>";
        
        // Same key as Action.SHORT_DESCRIPTION, so this replaces the displayed tooltip.
        putValue("ShortDescription", html);

        // Enabled only when both licensed and platformMatch hold.
        if (licensed && platformMatch)
            return true;
        else
            return false;
    }

} // end of RunToBreakpointAction class
