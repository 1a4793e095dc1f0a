/*
 * Placeholder action kept per name. getInstance returns one cached action for each name and
 * creates it on the first request. Performing the action shows an information dialog saying that
 * the feature is under development.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public final class UnderDevelopmentAction extends BaseAction
{
    private static HashMap instances;
    
    static
    {
        instances = new HashMap();
    }
    
    /**
     * Synchronized so that two threads asking for the same new name cannot each create and store
     * an action.
     */
    public static synchronized UnderDevelopmentAction getInstance(String name)
    {
        UnderDevelopmentAction action = (UnderDevelopmentAction)instances.get(name);
        if (action == null)
        {
            action = new UnderDevelopmentAction(name);
            instances.put(name, action);
        }
        return action;
    }
    
    private UnderDevelopmentAction(String name)
    {
        
        super(name, new ImageIcon(ResourceUtil.loadImage("apps/images/TB_Edit006.png")));
        // The bracketed name, e.g. [Export], serves both as the short name shown in the dialog and
        // as the tooltip text.
        String shortName = "[" + name + "]";
        String shortDesc = shortName;
        this.putValue("SHORTNAME", shortName);
        this.putValue("ShortDescription", shortDesc);
    }
    
    @Override
    public final void perform(ActionEvent ev)
    {
        // A null parent centres the dialog on screen.
        JOptionPane.showMessageDialog(null, (String)this.getValue("SHORTNAME") + " is under development.", "Under Development", JOptionPane.INFORMATION_MESSAGE);
    }
}
