package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;

final class UpdateTask implements Runnable {

    private HardwarePanel owner = null;
    
    /**
    Source of the update request.
    */
    private Object target = null;
    
    private int actionCode = 0;
    private Object value = null;

    /**
    Constructs the update task with the specified parameters:

    owner - reference to the hardware panel whose rack panel is updated
            by this task
    target - source of the update request
    action - action code of the update
    val - value of the property that has changed (e.g. Integer for slot selection)
    */
    UpdateTask(HardwarePanel owner, Object target, int action, Object val) {
        this.owner = owner;
        this.target = target;
        this.actionCode = action;
        this.value = val;
    }

    /**
     * Action 25 repaints only for value -100 on the shown group. Action 44 updates the slot or the
     * chassis. Actions 11 and 33 rebuild or refresh views. The repaint is collected in a flag and
     * done once at the end.
     */
    public final void run() {
        boolean repaintRack = false;
        // Any other target type gives null here, so the group checks below match only if the rack
        // panel's group is also null.
        AdcBaseGroup source = (target instanceof AdcBaseGroup) ? (AdcBaseGroup) target : null;
        if (actionCode == 25) {
            // For codes 25, 11 and 33 the value must not be null, because equals is called on it.
            if (value.equals(new Integer(-100))) {
                if (source == owner.rackPanel.getGroup()) {
                    repaintRack = true;
                }
            }
        } else if (actionCode == 44) {
            if (source == owner.rackPanel.getGroup()) {
                // Integer selects a slot and chassis replaces the chassis; any other value type
                // leaves the rack unchanged.
                if (value instanceof Integer) {
                    owner.rackPanel.removeChassis(((Integer)value).intValue());
                    owner.rackPanel.clearSelection();
                    repaintRack = true;
                } else if (value instanceof AdcBaseChassis) {
                    owner.rackPanel.layoutChassis((AdcBaseChassis) value);
                    repaintRack = true;
                }
            }
        } else if (actionCode == 11 && value.equals(-100)) {
			HardwarePanel.clearProject(owner);
        } else if ((actionCode == 11 && (value.equals(4) || value.equals(17)))
    			|| (actionCode == 33 && value.equals(1))) {
    		HardwarePanel.loadProject(owner);
    		repaintRack = true;
    	} else if (actionCode == 33 && value.equals(2)) {
    		owner.refreshButtonState();
    	}
        // No repaint while getDiscoveredState() returns 1.
        if (repaintRack && PlcManager.getDiscoveredState() != 1) {
            owner.rackPanel.repaint();
        }
    }
}
