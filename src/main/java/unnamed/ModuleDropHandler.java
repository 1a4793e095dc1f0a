package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcCpuModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_550;
import com.renlalio.common.model.plc.AdcModule_P3_EX;
import com.renlalio.common.model.plc.AdcModule_P3_RS;
import com.renlalio.common.model.plc.AdcSlot;
import com.renlalio.common.model.project.AdcProject;

import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

/**
 * TransferHandler subclass used to perform drops onto the rack editor.
 */
public final class ModuleDropHandler extends ComponentTransferHandler {

    /* Supported flavors */
    private static Vector<DataFlavor> flavors = new Vector<DataFlavor>();
    static {
        // A transfer is considered only if it offers one of these two flavors. Anything else,
        // including plain text, is refused.
        flavors.add(ChassisDataFlavor.INSTANCE);
        flavors.add(ModuleDataFlavor.MODULE_FLAVOR);
    }

    private BaseGroupPanel rackView;

    /* Finds the first unconfigured slot in the specified group, optionally
     * restricted to one base */
    private static int[] findFreeSlot(AdcBaseGroup group, int baseNumber) {
        Iterator<AdcBaseChassis> bases = group.getChassis().iterator();
        while (bases.hasNext()) {
            AdcBaseChassis base = bases.next();

            /* If we're trying to locate a free slot in one specific base, and
             * this base is the wrong one, skip it. */
            if ((baseNumber >= 0) && (base.getBaseNumber() != baseNumber))
                continue;

            Iterator<AdcSlot> slots = base.getSlots().iterator();
            while (slots.hasNext()) {
                AdcSlot slot = slots.next();
                if (!slot.isConfigured()) {
                    return new int[] { base.getBaseNumber(),
                            slot.getSlotNumber()
                    };
                }
            }
        }
        // Null when every slot is configured or no chassis has the requested base number.
        return null;
    }

    /**
     * Constructor.
     * 
     * @param rackView The parent rack view.
     */
    public ModuleDropHandler(BaseGroupPanel rackView) {
        this.rackView = rackView;
    }

    /**
     * Called to determine if this component can accept a drop with the
     * specified drop info.
     * 
     * @param component The component being dropped onto.
     * @param transferable The transfer data.
     * @param dropLocation A <code>DropLocation</code> specifying a location in
     *            the component to consider for the drop.
     * @return <code>true</code> if the drop can be accepted, otherwise
     *         <code>false</code>.
     */
    @Override
    public final boolean canAcceptDrop(JComponent component,
            Transferable transferable, PointDropLocation dropLocation) {
        DataFlavor[] flavors = transferable.getTransferDataFlavors();

        for (int i = 0; i < flavors.length; i++) {
            if (ModuleDropHandler.flavors.contains(flavors[i])) {
                // The location always comes from createDropInfo, so width is the group, height the
                // base and depth the slot.
                PositionedItem pos = (PositionedItem)dropLocation;
                int targetGroup = pos.width;
                int targetBase = pos.height;
                int targetSlot = pos.depth;

                if (transferable
                        .isDataFlavorSupported(ModuleDataFlavor.MODULE_FLAVOR)) {
                    try {

                        /*
                         * If no slot num has been specified, auto-find a free
                         * slot.
                         */
                        if (targetSlot < 0) {
                            // If nothing is free, targetSlot stays negative and only a CPU module
                            // check could pass, which needs slot 0, so the drop is refused.
                            int[] targets = findFreeSlot(rackView.getGroup(),
                                    targetBase);
                            if (targets != null) {
                                targetBase = targets[0];
                                targetSlot = targets[1];
                            }
                        }

                        /* Get modules and parent group */
                        AdcModule module = ((ModuleSnapshot)transferable
                                .getTransferData(ModuleDataFlavor.MODULE_FLAVOR)).module;

                        /*
                         * CPU and P3_RS modules can only be dropped in slot 0 of
                         * base 1 in group 0, and P3_EX modules only in slot 0 of
                         * a base above 1. All other modules need a slot above 0.
                         */
                        boolean isCpu = (module instanceof AdcCpuModule)
                                || module instanceof AdcModule_P3_RS;
                        boolean isExp = module instanceof AdcModule_P3_EX;
                        return (isCpu
                                && (targetGroup == 0) && (targetBase == 1) && (targetSlot == 0))
                                || (isExp && targetSlot == 0 && targetBase > 1)
                                || (!isCpu && !isExp && (targetSlot > 0));
                    } catch (Exception e) {
                        // Any failure reading the transfer data, such as an unsupported flavor or
                        // a bad cast, refuses the drop rather than throwing.
                        return false;
                    }
                } else if (transferable
                        .isDataFlavorSupported(ChassisDataFlavor.INSTANCE)) {
                    // A chassis may replace an existing base (targetBase > 0). A new one may be
                    // appended only while the group has fewer than 5 chassis, matching the tgtBase
                    // > 5 limit in importTransfer.
                    return (targetBase > 0)
                            || (rackView.getGroup().getNumChassis() < 5);
                }
            }
        }

        return false;
    }

    /**
     * Callback which occurs after the export operation has finished. Once the
     * transfer is complete, the module at the drag location is removed.
     * 
     * @param component The component being dragged from.
     * @param transferable The transferable which was used.
     * @param dropLocation A <code>DropLocation</code> specifying the drop
     *            location that is the target of the callback.
     * @param state The state of the transfer.
     */
    @Override
    protected final void onExportDone(JComponent component,
            Transferable transferable, PointDropLocation dropLocation,
            StateHolder state) {
        // Removes the module at the given location only after a completed, non-pending module
        // transfer. Chassis transfers never remove anything here.
        if (state.isComplete() && !state.pending
                && transferable.isDataFlavorSupported(ModuleDataFlavor.MODULE_FLAVOR)) {
            try {
                PositionedItem pos = (PositionedItem)dropLocation;
                AdcBaseGroup group = rackView.getGroup();
                int tgtBase = pos.height;
                int tgtSlot = pos.depth;
                // Nothing is posted if that slot is already empty, so a repeated callback does no
                // harm.
                if (group.getAdminModule(tgtBase, tgtSlot) != null) {
                    AdcBaseChassis base = group.getBaseChassis(tgtBase);
                    ModuleRemoveEdit modEdit = new ModuleRemoveEdit(
                            PlcManager.getPlc(), group, base, tgtSlot, rackView);
                    if (modEdit.apply())
                        UndoRedoManager.postEdit(modEdit);
                }
            } catch (Exception e) {
                // Failures are logged and swallowed, so the drag source is left unchanged.
                AppLogger.logError(e);
            }
        }
    }

    /**
     * Creates a Transferable to use as the source for a data transfer.
     * Returning the Transferable corresponding to the source component
     * constitutes a drag.
     * 
     * @param component The component holding the data to be transferred.
     * @param dragOrigin The location where the drag was initiated.
     * @return the Transferable representing the module to be transferred, or
     *         <code>null</code> if there is no module at that location
     */
    @Override
    protected final Transferable buildTransferable(JComponent component,
            PointDropLocation dragOrigin) {
        ModuleTransferable modTransferable = null;
        AdcBaseGroup group = rackView.getGroup();
        if (group != null) {
            PositionedItem pos = (PositionedItem)dragOrigin;
            int tgtBase = pos.height;
            int tgtSlot = pos.depth;
            AdcModule module;
            // Slot 0 holds the CPU or communication module and is never a drag source. A location
            // outside any base (-1) yields no drag either.
            if (tgtBase > -1 && tgtSlot > 0
                    && ((module = group.getBaseChassis(tgtBase).getAdminModule(
                            tgtSlot)) != null)) {
                modTransferable = new ModuleTransferable(module, false);
            }
        }

        // A null result means no drag starts at this point.
        return modTransferable;
    }

    /**
     * Returns the type of transfer actions supported by the source.
     * 
     * @param component The component holding the data to be transferred.
     * @return copy and move
     */
    @Override
    public final int getSourceActions(JComponent component) {
        // NONE is zero in TransferHandler, so this is COPY | MOVE.
        return NONE | COPY | MOVE;
    }

    /**
     * Return the visual representation of the dragged item.
     * 
     * @return The icon used as the drag img.
     */
    @Override
    public final Icon getVisualRepresentation(Transferable visualSource) {
        // Null leaves the drag without a custom image.
        return null;
    }

    /**
     * Imports the data represented in the specified <code>Transferable</code>
     * into the specified <code>JComponent</code>.
     * 
     * @param component Component to import the data into.
     * @param transferable The data being transferred.
     * @param dragLocation The location the data was dragged from.
     * @param dropLocation The location in the component where the data is
     *            dropped.
     * @param state The state of the transfer.
     * @return Whether or not the import execution actually did anything.
     */
    @Override
    public final boolean importTransfer(JComponent component,
            Transferable transferable, PointDropLocation dragLocation,
            PointDropLocation dropLocation, StateHolder state) {

        // Handles two cases. A chassis drop replaces or appends a base. A module drop either moves
        // or swaps within the rack, or adds a module. The result is true only if an edit was
        // posted and kept.
        AdcBaseGroup group = rackView.getGroup();
        if (group == null)
            return false;

        PositionedItem pos = (PositionedItem)dropLocation;
        int tgtGroup = pos.width;
        int tgtBase = pos.height;
        int tgtSlot = pos.depth;
        // Base numbers start at 1, so a drop outside any base leaves base null. A chassis dropped
        // there is appended.
        AdcBaseChassis base = tgtBase > 0 ? group.getBaseChassis(tgtBase) : null;
        AdcModule module;
        boolean itemAdded = false;
        try {
            AdcProject project = ProjectState.getProject();
            // The current occupant of the target slot. It is null for slot 0, for an empty slot or
            // when there is no base.
            module = ((base != null) && (tgtSlot > 0)) ? base
                    .getAdminModule(tgtSlot) : null;

            if (transferable
                    .isDataFlavorSupported(ChassisDataFlavor.INSTANCE)) {
                AdcBaseChassis newChassis = (AdcBaseChassis)transferable
                        .getTransferData(ChassisDataFlavor.INSTANCE);

                /* Drop event occurred onto existing chassis */
                if (base != null) {
                    int numSlots = base.getNumSlots();
                    int newNumSlots = newChassis.getNumSlots();
                    // Dropping a chassis with the same slot count as the existing one changes
                    // nothing.
                    itemAdded = numSlots != newNumSlots;
                    // Only slots beyond the new chassis size are checked. The first occupied one
                    // prompts once; answering No cancels the whole replacement.
                    for (int slot = newNumSlots; slot < numSlots; slot++) {

                        /* We may be dropping onto a smaller chassis, so if
                         * modules exist outside the new chassis space,
                         * prompt the user and allow them to abort. */
                        if (base.getAdminModule(slot) != null) {
                            itemAdded = JOptionPane.showConfirmDialog(rackView,
                                    ResourceUtil.getText(
                                            "apps/uilabels/AdcModuleView", //$NON-NLS-1$
                                            "REP_LRGER_CHASSIS"), //$NON-NLS-1$
                                    ResourceUtil.getText(
                                            "apps/uilabels/AdcModuleView", //$NON-NLS-1$
                                            "REPLACE_CHASSIS_TITLE"), //$NON-NLS-1$
                                    JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
                            break;
                        }
                    }

                    if (itemAdded) {

                        /* Swap the chassis in the same base location. */
                        group = rackView.getGroup();
                        // Captured before the swap so the new chassis goes back at the same base
                        // number.
                        int baseNum = base.getBaseNumber();
                        // Example: replacing a 10-slot chassis with an 8-slot one moves slots 0 to
                        // 7. Modules in slots 8 and 9 are lost, which the prompt above warned
                        // about.
                        int minSlots = Math.min(numSlots, newNumSlots);

                        /*
                         * Slot 0 of an expansion base needs a P3_EX module, on
                         * a remote panel slot 0 of the first base needs a
                         * P3_RS module.
                         */
                        AdcModule baseZero = base.getAdminModule(0);
                        module = null;
                        // Bases above 1 are expansion bases and need a P3_EX in slot 0. Base 1 on
                        // a remote panel needs a P3_RS. Base 1 of a local panel keeps its slot 0
                        // module.
                        if (base.getBaseNumber() > 1) {
                            if ((baseZero == null)
                                    || !(baseZero instanceof AdcModule_P3_EX)) {
                                module = new AdcModule_P3_EX();
                            }
                        } else if (rackView.isRemote()) {
                            if ((baseZero == null)
                                    || !(baseZero instanceof AdcModule_P3_RS)) {
                                module = new AdcModule_P3_RS();
                            }
                        }

                        // The old slot 0 module is removed before the new one is added, so the add
                        // targets an empty slot. Both edits act on the old base, before its
                        // modules move.
                        if (module != null) {
                            if (baseZero != null) {
                                ModuleRemoveEdit rmEdit = new ModuleRemoveEdit(
                                        PlcManager.getPlc(), group, base, 0,
                                        null);
                                rmEdit.apply();
                                UndoRedoManager.postEdit(rmEdit);
                            }

                            AddModuleEdit addEdit = new AddModuleEdit(
                                    PlcManager.getPlc(), group, base, 0, module);
                            addEdit.apply();
                            UndoRedoManager.postEdit(addEdit);
                        }

                        /* Move all the modules to the new chassis */
                        for (int slot = 0; slot < minSlots; slot++) {
                            // Starts at slot 0 so the communication module placed above is carried
                            // into the new chassis. On the first failure the chassis is not
                            // replaced, but edits already posted stay posted.
                            ModuleChassisTransferEdit modEdit = new ModuleChassisTransferEdit(
                                    this, base, slot, newChassis);
                            if (modEdit.apply()) {
                                UndoRedoManager.postEdit(modEdit);
                            } else {
                                itemAdded = false;
                                break;
                            }
                        }

                        if (itemAdded) {

                            /* Remove the current chassis */
                            ChassisRemoveEdit rmEdit = new ChassisRemoveEdit(
                                    group, baseNum, rackView);
                            if (rmEdit.apply()) {
                                UndoRedoManager.postEdit(rmEdit);
                                /* then add the new chassis */
                                AddChassisEdit addEdit = new AddChassisEdit(
                                        group, baseNum, newChassis);
                                if (addEdit.apply()) {
                                    UndoRedoManager.postEdit(addEdit);
                                } else {
                                    itemAdded = false;
                                }
                            } else {
                                itemAdded = false;
                            }
                        }
                    }
                } else {

                    /* Find next free base slot */
                    Iterator<AdcBaseChassis> bases = group.getChassis().iterator();
                    // The next base number is the highest existing one plus 1, and gaps are not
                    // reused. Bases 1 and 3 give 4; an empty group gives 1.
                    tgtBase = 0;
                    while (bases.hasNext()) {
                        AdcBaseChassis curBase = bases.next();
                        if (curBase.getBaseNumber() > tgtBase)
                            tgtBase = curBase.getBaseNumber();
                    }
                    tgtBase++;

                    /* Display an error if this group is already full */
                    if (tgtBase > 5) {
                        MessageDialog.showMessage(
                                rackView,
                                ResourceUtil.getText(
                                        "apps/uilabels/AdcModuleView", //$NON-NLS-1$
                                        "CHASSIS_FULL_MSG"), //$NON-NLS-1$
                                ResourceUtil.getText(
                                        "apps/uilabels/AdcModuleView", //$NON-NLS-1$
                                        "CHASSIS_FULL_TITLE")); //$NON-NLS-1$
                        // A sixth base is refused before any edit is posted.
                        return false;
                    }

                    /* Assign new base to drop target and add the chassis */
                    base = group.getBaseChassis(tgtBase);
                    // Slot 0 of a new base gets a P3_EX on expansion bases, a P3_RS on base 1 of a
                    // remote panel, and a P3_550 on base 1 otherwise.
                    module = null;
                    if (tgtBase > 1)
                        module = new AdcModule_P3_EX();
                    else if (rackView.isRemote())
                        module = new AdcModule_P3_RS();
                    else
                        module = new AdcModule_P3_550();

                    AddChassisEdit addEdit = new AddChassisEdit(group, tgtBase,
                            newChassis);
                    if (addEdit.apply()) {
                        UndoRedoManager.postEdit(addEdit);
                        itemAdded = true;
                    }

                    /* Adding a new base, then add an appropriate Communication
                     * module in slot 0. */
                    if (itemAdded) {
                        // From here the result reflects the slot 0 module add. The chassis edit
                        // stays posted even if that add fails.
                        itemAdded = false;

                        // The module is initialised before it is placed.
                        module.init();
                        // The module is added to newChassis, the object the chassis edit just
                        // placed. base was looked up before that edit.
                        AddModuleEdit modEdit = new AddModuleEdit(
                                PlcManager.getPlc(), group, newChassis, 0,
                                module);
                        if (modEdit.apply()) {
                            UndoRedoManager.postEdit(modEdit);
                            itemAdded = true;
                        }
                    }
                }

                // Listeners are told on the event dispatch thread, and only when something was
                // actually changed.
                if (itemAdded)
                    ListenerRegistry.dispatchOnEdt(group, 25, Arrays
                        .asList(new Integer[] {Integer.valueOf(tgtGroup),
                            Integer.valueOf(tgtBase), Integer.valueOf(-1)}));
            } else if (transferable
                    .isDataFlavorSupported(ModuleDataFlavor.MODULE_FLAVOR)) {

                /*
                 * If no slot num has been specified, auto-find a free slot.
                 */
                if (tgtSlot < 0) {
                    // Same auto-placement as canAcceptDrop, so acceptance and import agree on the
                    // slot.
                    int[] targets = findFreeSlot(group, tgtBase);
                    if (targets != null) {
                        tgtBase = targets[0];
                        tgtSlot = targets[1];
                        base = group.getBaseChassis(tgtBase);
                    }
                }

                // With no base (outside any base and no free slot), nothing is imported and false
                // is returned.
                if (base != null) {
                    ModuleSnapshot modTransferData = (ModuleSnapshot)transferable
                            .getTransferData(ModuleDataFlavor.MODULE_FLAVOR);

                    // A complete, done transfer is handled as a move from dragLocation. Otherwise
                    // the transferred module is added as new.
                    if (state.isComplete() && state.done) {
                        PositionedItem srcPos = (PositionedItem)dragLocation;
                        int srcGroup = srcPos.width;
                        int srcBase = srcPos.height;
                        int srcSlot = srcPos.depth;

                        /* Absorb the case where the module was dropped back
                         * on the original cell. */
                        if (tgtSlot > 0
                                && (tgtGroup != srcGroup || tgtBase != srcBase || tgtSlot != srcSlot)) {

                            // 1 means delete the occupant, then move; 0 means swap. An empty
                            // target skips the prompt and moves directly.
                            int modAction = 1;
                            boolean performAction = true;
                            if (module != null) {
                                String src = "group " + srcGroup
                                        + " base " + srcBase + " slot "
                                        + srcSlot;
                                String dst = "group " + tgtGroup
                                        + " base " + tgtBase + " slot "
                                        + tgtSlot;
                                /* The target slot is occupied - prompt the user */
                                JOptionPane modDlg = new JOptionPane(
                                        "Moving module from " + src + " to "
                                                + dst + ".\n"
                                                + "\nDo you want to swap the "
                                                + "locations of these two "
                                                + "modules,\nor delete the "
                                                + "module presently at " + dst
                                                + "?", JOptionPane.QUESTION_MESSAGE,
                                        JOptionPane.DEFAULT_OPTION, null,
                                        new String[] {"Swap", "Delete",
                                                "Cancel"});
                                modDlg.createDialog(rackView, "Move Module").setVisible(true);
                                Object choice = modDlg.getValue();
                                // Closing the dialog (null, or CLOSED_OPTION by Escape) is a Cancel.
                                if (choice == null || choice.equals("Cancel")
                                        || choice.equals(JOptionPane.CLOSED_OPTION))
                                    performAction = false;
                                else if (choice.equals("Swap"))
                                    modAction = 0;
                            }

                            if (performAction) {
                                if (modAction == 0) {
                                    ModuleSwapEdit swapEdit = new ModuleSwapEdit(
                                            PlcManager.getPlc(), srcGroup,
                                            srcBase, srcSlot, tgtGroup, tgtBase,
                                            tgtSlot);
                                    if (swapEdit.apply()) {
                                        UndoRedoManager.postEdit(swapEdit);
                                        itemAdded = true;
                                    }

                                    // A swap keeps both modules, so no tag removal is needed.
                                    return itemAdded;
                                } /* Else delete and move */
                                else {
                                    if (module != null) {
                                        // The occupant's tags must be removed first. If this
                                        // returns false, the move is abandoned and nothing is
                                        // posted.
                                        performAction = IoTagRemover
                                                .removeModuleTags(rackView, module, project);
                                        if (performAction) {
                                            ModuleRemoveEdit removeEdit = new ModuleRemoveEdit(
                                                    PlcManager.getPlc(), group, base,
                                                    tgtSlot, rackView);
                                            removeEdit.apply();
                                            UndoRedoManager.postEdit(removeEdit);
                                        }
                                    }

                                    if (performAction) {
                                        ModuleMoveEdit moveEdit = new ModuleMoveEdit(
                                                PlcManager.getPlc(), srcGroup,
                                                srcBase, srcSlot, tgtGroup,
                                                tgtBase, tgtSlot, null, null);
                                        if (moveEdit.apply()) {
                                            UndoRedoManager.postEdit(moveEdit);
                                            itemAdded = true;
                                        }
                                    }

                                    return itemAdded;
                                }
                            }
                        }

                        /* Dropped onto the same cell or cancelled. Just return. */
                        return itemAdded;
                    }

                    /*
                     * Plain add of the transferred module.
                     */
                    if (tgtSlot >= 0) {
                        // Placement rules: a CPU or P3_RS goes only to slot 0 of base 1 in group
                        // 0, and a P3_EX only to slot 0 of a base above 1. Every other module
                        // needs a slot above 0. Here P3_RS counts as a CPU, as in
                        // canAcceptDrop.
                        AdcModule newModule = modTransferData.module;
                        boolean isCpu = (newModule instanceof AdcCpuModule)
                                || newModule instanceof AdcModule_P3_RS;

                        boolean isExp = newModule instanceof AdcModule_P3_EX;

                        if ((isCpu && (tgtSlot == 0) && (tgtBase == 1) && (tgtGroup == 0))
                                || (isExp && tgtSlot == 0 && tgtBase > 1)
                                || (!isCpu
                                        && !isExp && tgtSlot > 0)) {
                            boolean performAction = true;
                            if (module != null) {
                                // The occupant is replaced only if the tag check between old and
                                // new module returns true.
                                performAction = IoTagRemover
                                        .removeModuleTagsBetween(rackView,
                                                module, newModule, project,
                                                false);
                                if (performAction) {
                                    ModuleRemoveEdit removeEdit = new ModuleRemoveEdit(
                                            PlcManager.getPlc(), group, base,
                                            tgtSlot, rackView);
                                    removeEdit.apply();
                                    UndoRedoManager.postEdit(removeEdit);
                                }
                            }

                            if (performAction) {
                                AddModuleEdit addEdit = new AddModuleEdit(
                                        PlcManager.getPlc(), group, base,
                                        tgtSlot, newModule, null, null);
                                if (addEdit.apply()) {
                                    UndoRedoManager.postEdit(addEdit);
                                    itemAdded = true;

                                    /* If the source module is fresh, open
                                     * its View now */
                                    if (modTransferData.fresh) {
                                        // Example: class x.AdcModule_Foo maps to
                                        // com.renlalio.apps.pac.plc.module.AdcModule_Foo_View, since
                                        // substring keeps the leading dot. That class needs a
                                        // (Window, AdcModule) constructor.
                                        String name = newModule.getClass().getName();
                                        int location = name.lastIndexOf('.');
                                        name = "com.renlalio.apps.pac.plc.module"
                                                + name.substring(location)
                                                + "_View";

                                        try {
                                            BaseDialog dlg = (BaseDialog)Class
                                                    .forName(name)
                                                    .getConstructor(
                                                            Window.class,
                                                            AdcModule.class)
                                                    .newInstance(
                                                            SwingUtilities
                                                                    .getWindowAncestor(rackView),
                                                            newModule);
                                            dlg.setVisible(true);
                                            // The add edit is already posted; the result then
                                            // reflects only the dialog's autoClose.
                                            itemAdded = dlg.autoClose;
                                        } catch (Exception e) {
                                            AppLogger.logError(e);
                                            itemAdded = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged, and the result reflects only edits completed before it.
            AppLogger.logError(e);
        }

        return itemAdded;
    }

    /**
     * Creates a drop location for the component point.
     * 
     * @param component The component being dropped onto.
     * @param location The DropLocation at which the drop occurs.
     * @return A PositionedItem representing the event position.
     */
    @Override
    protected final PointDropLocation createDropInfo(JComponent component,
            TransferHandler.DropLocation location) {
        // Only BaseGroupPanel components are supported. A null location, as with a paste without a
        // drop point, uses the panel's selection location.
        BaseGroupPanel panel = (BaseGroupPanel)component;
        Point point = location != null ? location.getDropPoint()
                : panel.getSelectionLocation();
        int curGroup = panel.getGroup().getGroupNumber();
        int baseNum = panel.findBaseAt(point);
        int slotNum = panel.findSlotAt(baseNum, point);
        return new PositionedItem(this, point, curGroup, baseNum, slotNum);
    }
}
