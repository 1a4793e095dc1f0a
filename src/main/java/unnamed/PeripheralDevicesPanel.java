package unnamed;

import java.util.ArrayList;

/**
 * Tree node for the peripheral devices group.
 */
class PeripheralDevicesPanel extends BaseTreeNode
{
    private GsDriveType driveType;
    private BaseGroupTree parent;

    /**
     * <p>Constructor</p>
     */
    public PeripheralDevicesPanel(BaseGroupTree parent)
    {
        super(parent);
        // This constructor sets the label and leaves driveType null, so refresh passes null to
        // listeners. The other constructor sets no label.
        this.parent = parent;

        // set the label to whatever the peripheral devices node will be labeled
        label = "Peripheral Devices";
    }

    protected PeripheralDevicesPanel(BaseGroupTree parent, GsDriveType driveType)
    {
        super(parent);

        this.parent = parent;
        this.driveType = driveType;
    }

    /**
     * <p>Notifies the parent's listeners that this drive type was selected</p>
     */
    @Override
    public final void refresh()
    {
        // parent.listeners must hold only GroupListener objects, because the cast is unchecked.
        for (GroupListener listener : (ArrayList<GroupListener>) parent.listeners)
        {
            listener.vbSelected(driveType);
        }
    }
}
