package unnamed;

import javax.swing.Icon;
import javax.swing.JPopupMenu;

/**
 * An entry of the hardware panel's item list (a base group): its value, thumbnail icon, the
 * action run when it is activated and its popup menu.
 */
abstract class ListItem
{
    protected Object value;

    ListItem(HardwarePanel panel, Object value)
    {
        this.value = value;
    }

    public final Object getUserObject()
    {
        return value;
    }

    public abstract int getValue();

    public abstract Icon getIcon();

    public abstract boolean isEnabled();

    public abstract void perform();

    public abstract JPopupMenu createPopupMenu(int[] selection);

    /**
     * Runs the item's action when it is enabled (double click or Enter on the selected entry).
     */
    public final void activate()
    {
        if (isEnabled())
        {
            perform();
        }
    }
}
