/*
 * A singleton action that brings the instructions dock frame forward: performing it fetches
 * InstructionsFrame's shared instance and calls showAndActivate. Its menu label and its short name
 * are read from two different AdcActions keys.
 */
package unnamed;

import java.awt.event.ActionEvent;

public final class InstructionsPanelAction extends BaseAction
{
    
    private static InstructionsPanelAction instance = null;
    
    /**
     * Creates the shared instance on first use; the method is synchronized, so concurrent callers
     * get one object.
     */
    public static synchronized InstructionsPanelAction getInstance()
    {
        if (instance == null)
            instance = new InstructionsPanelAction();
        return instance;
    }
    
    protected InstructionsPanelAction()
    {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "INSTRUCTIONS_PANEL_MI"));
        putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "INSTRUCTIONS_PANEL_BTN"));
    }
    
    public final void perform(ActionEvent e)
    {
        AbstractDockFrame frame = InstructionsFrame.getInstance();
        frame.showAndActivate();
    }
}
