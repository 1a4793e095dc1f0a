/*
 * A singleton edit action whose label, short name and tooltip come from the AdcActions resource
 * bundle; performing it asks the active window state to insert a subrung.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * Inserts a subrung.
 */
public class InsertSubrungAction extends EditAction
{
    private static InsertSubrungAction instance = null;
    
    /**
     * Creates the shared instance on first use; the method is synchronized, so concurrent callers
     * all receive the same object.
     */
    public static synchronized InsertSubrungAction getInstance()
    {
        if (instance == null)
            instance = new InsertSubrungAction();
        return instance;
    }
    
    protected InsertSubrungAction()
    {
        super(ResourceUtil.getText("apps/uilabels/AdcActions", "INSERT_SUBRUNG_MI"));
        putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "INSERT_SUBRUNG_MI"));
        putValue(Action.SHORT_DESCRIPTION, ResourceUtil.getText("apps/uilabels/AdcActions", "INSERT_SUBRUNG_TIP"));
        
        // Registers a RefreshOnPropertyChange wrapping this action with PlcManager, once for each
        // instance constructed.
        PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
    }
    
    public final void perform(ActionEvent e)
    {
        getActiveWindowState().insertSubrung();
    }

}
