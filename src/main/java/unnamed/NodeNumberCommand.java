package unnamed;

import com.renlalio.common.model.plc.AdcGsDriveModule;

/**
 * Update HMI display following a change made to the current module's node number.
 */
final class NodeNumberCommand extends DirtyFlagEdit
{
    private int oldNodeNumber;
    private int newNodeNumber;
    private AdcGsDriveModule module;
    private Integer newNumber;
    private HardwarePanel controller;


    /**
     * Set command action.
     * 
     * @param rrc
     * @param aModule
     * @param mNumber
     */
    @SuppressWarnings("synthetic-access")
    NodeNumberCommand(HardwarePanel rrc, AdcGsDriveModule aModule, Integer mNumber)
    {
        super();

        controller = rrc;
        module = aModule;
        newNumber = mNumber;
        // The old number is read when the command is built, so it must be built before the
        // module's node number changes.
        oldNodeNumber = module.getNodeNumber();
        // A null mNumber throws here on unboxing.
        newNodeNumber = newNumber;
    }


    /**
     * Undo the change of module information by setting its node number to the initialized value and dispatching a represent
     * request for the module's device panel.
     */
    @SuppressWarnings({ "synthetic-access", "boxing" })
    @Override
    public final void undo()
    {
        // undo and redo both set the number, refresh the panel and dispatch the same event, and
        // only then call the base class.
        module.setNodeNumber(oldNodeNumber);
        controller.updateDrive(module);

        ListenerRegistry.dispatchOnEdt(module, 10, Integer.valueOf(8));

        super.undo();
    }


    /**
     * Redo the change of module information by setting its node number to the new value and dispatching a represent request
     * for the module's device panel.
     */
    @SuppressWarnings({ "synthetic-access", "boxing" })
    @Override
    public final void redo()
    {
        module.setNodeNumber(newNodeNumber);
        controller.updateDrive(module);

        ListenerRegistry.dispatchOnEdt(module, 10, Integer.valueOf(8));

        super.redo();
    }
}
