/*
 * Makes the deletion of one remote base group from a PLC model undoable. The constructor looks up
 * the group by its number and builds one chassis-removal edit for each chassis the group holds.
 * Undo puts the group back into the PLC's remote base group list through a property edit, then
 * restores the chassis and notifies listeners. Redo removes the chassis first and then the group,
 * and it clears the secondary group if that pointed at this group. Both throw the standard Swing
 * undo exceptions when the property edit does not apply.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcPlc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public class BaseGroupUndoEdit extends DirtyFlagEdit {
    private AdcPlc plc5;
    private AdcBaseGroup baseGroup;
    private int groupNumber;
    private List<ChassisRemoveEdit> chassisEdits;

    public BaseGroupUndoEdit(AdcPlc plc, int groupNumber) {
        this.plc5 = plc;
        this.groupNumber = groupNumber;
        this.baseGroup = this.plc5.getRemoteBaseGroup(this.groupNumber);
        this.chassisEdits = new ArrayList<>();
        // Iterates over a copy of the group's chassis collection, so the edits are built from the
        // chassis present when this edit is constructed.
        for (Object chassis : new Vector<>(this.baseGroup.getChassis())) {
            ChassisRemoveEdit chassisEdit = new ChassisRemoveEdit(this.baseGroup, ((AdcBaseChassis) chassis).getBaseNumber(), null);
            this.chassisEdits.add(chassisEdit);
        }
    }

    @Override
    public void undo() {
        // Extends a copy of the current list and hands it over as the new RemoteBaseGroups value,
        // so the PLC's own vector is not changed in place here.
        Vector groups = new Vector<>(this.plc5.getRemoteBaseGroups());
        groups.add(this.baseGroup);
        HashMap properties = new HashMap<>();
        properties.put("RemoteBaseGroups", groups);
        PlcPropertyUndoEdit propertyEdit = new PlcPropertyUndoEdit(this.plc5, properties);
        if (propertyEdit.apply()) {
            // Chassis are restored only after the property edit has put the group back in the PLC.
            for (ChassisRemoveEdit chassisEdit : this.chassisEdits) {
                chassisEdit.undo();
            }

            // Sends a type-34 change with value 4 for this group on the event thread; redo sends
            // -100 on the same type.
            ListenerRegistry.dispatchOnEdt(this.baseGroup, 34, Integer.valueOf(4));
            super.undo();
        } else {
            throw new CannotUndoException();
        }
    }

    @Override
    public void redo() {
        for (ChassisRemoveEdit chassisEdit : this.chassisEdits) {
            chassisEdit.redo();
        }

        // Unlike undo, this removes the group from the vector the PLC returns, not from a copy,
        // before the property edit runs.
        Vector groups = this.plc5.getRemoteBaseGroups();
        groups.remove(this.baseGroup);
        HashMap properties = new HashMap<>();
        properties.put("RemoteBaseGroups", groups);
        PlcPropertyUndoEdit propertyEdit = new PlcPropertyUndoEdit(this.plc5, properties);
        // The secondary-group check and reset happen before the property edit is applied.
        boolean wasSecondary = this.baseGroup == PlcManager.getSecondaryGroup();

        if (wasSecondary) {
            ListenerRegistry.dispatchOnEdt(this.baseGroup, 34, Integer.valueOf(-100));
            PlcManager.setSecondaryGroup((AdcBaseGroup) null);
        }

        if (propertyEdit.apply()) {
            super.redo();
        } else {
            throw new CannotRedoException();
        }
    }

    @Override
    public String getPresentationName() {
        return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_BASEGROUP");
    }

    @Override
    public String getUndoPresentationName() {
        return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_BASEGROUP");
    }

    @Override
    public String getRedoPresentationName() {
        return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_BASEGROUP");
    }
}
