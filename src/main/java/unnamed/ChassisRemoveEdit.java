/*
 * Undoable removal of the chassis at a fixed index in a base group, together with the modules it
 * holds. redo takes the chassis found at that index and builds one ModuleRemoveEdit per occupied
 * slot. It redoes those edits, removes the chassis and dispatches event 44 with the index. undo
 * puts the chassis back, undoes the module edits and dispatches 44 with the chassis. redo must run
 * before undo, because the chassis field is only set in redo.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcPlc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Undo/Redo/Dirty tracking of user actions that remove a
 * chassis from a base group.
 */
public final class ChassisRemoveEdit extends DirtyFlagEdit
{
    private AdcBaseChassis chassis;
    private AdcBaseGroup group;
    private List chassisEdits;
    private BaseGroupPanel context;
    private int chassisIndex;
    
    public ChassisRemoveEdit( AdcBaseGroup group, int chassisIndex, BaseGroupPanel context )
    {
        this.group = group;
        this.chassisIndex  = chassisIndex;
        this.context = context;
        this.chassisEdits = new ArrayList();
    }
    
    public final void undo()
    {
        this.group.setBaseChassis( chassisIndex, chassis );
        
        for ( Iterator i = this.chassisEdits.iterator(); i.hasNext(); )
        {
            ModuleRemoveEdit me2 = (ModuleRemoveEdit)i.next();
            me2.undo();
        }
        
		ListenerRegistry.dispatchOnEdt(group, 44, chassis);
        super.undo();
    }
    
    public final void redo()
    {
        this.chassis = group.getBaseChassis( chassisIndex );
        
        AdcPlc plc = PlcManager.getPlc();
        
        // Module edits are built only on the first redo. Later redos reuse the same list, so undo
        // and redo always work on the same edit objects.
        if ( this.chassisEdits.size() == 0 )
        {
            int numSlots = this.chassis.getNumSlots();
            for ( int x=0; x < numSlots; x++ )
            {
                if ( chassis.getAdminModule( x ) != null )
                {
                    this.chassisEdits.add(
                        new ModuleRemoveEdit( plc, group, chassis, x, context ) );
                }
            }
        }

        for ( Iterator i = this.chassisEdits.iterator(); i.hasNext(); )
        {
            ModuleRemoveEdit me2 = (ModuleRemoveEdit)i.next();
            me2.redo();
        }
        
        // Modules are removed through their edits before the chassis leaves the group. undo
        // reverses that order, restoring the chassis first.
        this.group.removeBaseChassis( chassisIndex );	
        
		ListenerRegistry.dispatchOnEdt(group, 44, Integer.valueOf( chassisIndex ));
		super.redo();
    }    

    public final String getPresentationName()    
    {
        return ResourceUtil.getText( "apps/uilabels/AdcUndoEdits", "DEL_CHASSIS" );
    }

    public final String getUndoPresentationName()
    {
        return ResourceUtil.getText( "apps/uilabels/AdcUndoEdits", "ADD_CHASSIS" );        
    }

    public final String getRedoPresentationName()
    {
        return ResourceUtil.getText( "apps/uilabels/AdcUndoEdits", "DEL_CHASSIS" );        
    }    

}
