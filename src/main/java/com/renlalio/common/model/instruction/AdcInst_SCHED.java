/*
 * Models a scheduler block whose state is an enable flag and a vector of AdcScheduleItem objects.
 * getDataOperands walks each item's output vector and gathers the tag operand of every output.
 * copy duplicates the item list but not the items. The status and monitor methods report nothing.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Scheduler instruction.
 */
public class AdcInst_SCHED extends AdcFunctionBlock {

    private boolean enable = false;

    /**
     * {@link com.renlalio.common.model.instruction.AdcScheduleItem}s
     */
    private Vector scheduleItems = null;

    public AdcInst_SCHED() {
        super();
        // Only the no-argument constructor creates the item vector. The named one leaves it null
        // until setScheduleItems runs, and getDataOperands treats null as an empty schedule.
        setScheduleItems(new Vector());
    }

    /**
     * @param name
     */
    public AdcInst_SCHED(String name) {
        super(name);
    }
    
    public static AdcInst_SCHED DefaultInstance() {
        return new AdcInst_SCHED("Scheduler");
    }

    public boolean getEnable() {
        return enable;
    }

    public Vector getScheduleItems() {
        return scheduleItems;
    }

    public void setEnable(boolean boo) {
        enable = boo;
    }

    public void setScheduleItems(Vector items) {
        scheduleItems = items;
    }

    public List getDataOperands() {

        // Collects the tag operands of all schedule outputs
        ArrayList operands = new ArrayList();
        // Items must be non-null, since getOutputs is called on each one. A null outputs vector,
        // null output or null tag is skipped.
        for (Iterator it = ((scheduleItems != null) ? scheduleItems
                .iterator() : null); it != null && it.hasNext();) {

            AdcScheduleItem s = (AdcScheduleItem) it.next();
            Vector outs = s.getOutputs();

            for (Iterator it2 = ((outs != null) ? outs.iterator() : null); it2 != null
                    && it2.hasNext();) {

                AdcScheduleOutput sout = (AdcScheduleOutput) it2.next();
                AdcDataOperand op = (sout != null) ? sout.getTagName() : null;
                if (op != null) {
                    operands.add(op);
                }
            }
        }

        return operands;
    }

    public Object clone() {
        return copy(new AdcInst_SCHED());
    }

    public Object copy(Object target) {

        // The enable flag and item list are transferred only when the target is an AdcInst_SCHED.
        // Because the vector clone is shallow, both instructions then refer to the same
        // AdcScheduleItem objects, so a change to an item shows in both.
        if (target instanceof AdcInst_SCHED) {
            final AdcInst_SCHED copy = (AdcInst_SCHED) target;

            copy.enable = this.enable;

            // Shallow copy of the schedule items
            copy.scheduleItems = (this.scheduleItems != null) ? (Vector) this.scheduleItems
                    .clone()
                    : null;

        }

        return super.copy(target);
    }

    /**
     * @return Returns the iNSTRUCTION_NAME.
     */
    public String getInstructionName() {
        return "SCHED";
    }

    public String generateCode() {
        return "SCHED";
    }

    public final String toString() {
        StringBuffer result = new StringBuffer();

        result.append("\nAdcInst_SCHED:");
        result.append(super.toString());

        return result.toString();
    }

    public Object getCurrentStatus() {
        return null;
    }

    public AdcDataOperand[] getStatusOperands() {
        // Returns a fresh zero-length array rather than null, so callers can iterate without a
        // check.
        return new AdcDataOperand[0];
    }

    public Object getMonitorDisplayValues() {
        return null;
    }

}
