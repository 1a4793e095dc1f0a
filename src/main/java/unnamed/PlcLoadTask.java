/*
 * Runs one request against the processor and passes the outcome to the pending operation's
 * listener as a ValueHolder whose status is 0 on success and 1 on failure. The operation's
 * argument picks the work. An empty List returns the raw 100-byte group table. A List whose first
 * two entries are Integers returns one chassis's CPU and slot module ids. Anything else builds a
 * full AdcPlc from the group table, every readable chassis and, under the ADC edition, the drives.
 * Every read goes through the processor's transform, and the helpers turn any unexpected reply
 * into null.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcChassisFactory;
import com.renlalio.common.model.plc.AdcCpuFactory;
import com.renlalio.common.model.plc.AdcCpuModule;
import com.renlalio.common.model.plc.AdcGsDriveFactory;
import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.plc.AdcRemoteBaseGroup;

import java.util.List;

/**
 *  This task must be initiated on a separate thread, since the work done by the run()
 *  method can block the calling thread. Once the run() method is complete, it
 *  notifies the operation's listener, if there is one, of the results.
 */

public final class PlcLoadTask implements Runnable {    
    
    /**
     * Supplies the argument, owner and listener; run sets it to null at the end, so an instance
     * serves a single run.
     */
    private PendingOperation session = null;
    /**
     * Sends each request message and returns the reply frame; both helpers and the drive loop
     * depend on it.
     */
    private AbstractTagValue  processor = null;


    /**
     * Creates the mediator portion of the listener callback
     * 
     * @param pending
     *            the operation being executed on a separate thread
     */
    public PlcLoadTask(PendingOperation pending, AbstractTagValue tagValue) {        
        this.session = pending;
        this.processor = tagValue;
    }


    /**
     * Reads either the group table, the modules of a single chassis or the
     * whole PLC configuration, and reports the results to the listener.
     */
    @Override
    public final void run() {
        // Stays null unless one of the List forms produced a result; null triggers the full PLC
        // load below.
        ValueHolder ovb = null;
        
        Object arg = this.session.argument;

        if (arg != null && arg instanceof List) {

            List args = (List) arg;

            if (args.isEmpty()) {
                ovb = new ValueHolder();
                GroupTableFrame gtb = sendReadRequest();
                
                if (gtb != null) {
                    ovb.status = 0;
                    final byte data[] = gtb.getBytes(0, 100);
                    ovb.value = data;
                }
                else {
                    ovb.status = 1;
                }
            }
            else 
            if (args.size() >= 2) {
                Object arg0 = args.get(0);
                Object arg1 = args.get(1);

                if (arg0 instanceof Integer && arg1 instanceof Integer) {
                    int baseNum = ((Integer) arg0).intValue();
                    int chassNum = ((Integer) arg1).intValue();
                    ValueHolder chassisResults = new ValueHolder();
                    ChassisResponse rcb = requestChassis(baseNum, chassNum);
                    
                    if (rcb != null) {
                        int slots[], modules[];
                        slots = rcb.getSlotModIds();
                        // The CPU id read at offset 12 comes first, then the slot ids; for
                        // example, slot ids [7, 0, 9] with CPU 4 give [4, 7, 0, 9].
                        modules = new int[slots.length + 1];
                        modules[0] = rcb.getInt(12);
                        System.arraycopy(slots, 0, modules, 1, slots.length);
                        chassisResults.status = 0;
                        chassisResults.value = modules;                        
                    }
                    else {
                        chassisResults.status = 1;
                    }
                    
                    ovb = chassisResults;
                }
            }
        }

        if (ovb == null) {
            ValueHolder results = new ValueHolder();
            GroupTableFrame gtb;
            final AdcPlc plc = new AdcPlc();
            plc.setPlcId(PlcIds.getPlcId2(this.session.owner));

            if ((gtb = this.sendReadRequest()) != null) {
                final byte groupTable[] = gtb.getBytes(0, 100);
                AdcCpuModule cpuModule = null;
                // Index 0 is the local base group and higher indexes are remote groups; a positive
                // byte is the number of chassis to read for that group.
                for (int i = 0; i < groupTable.length; i++) {
                    // A negative entry at a remote index has its high bit set. The group is
                    // recorded with a duplicate count from the low seven bits (for example, -125 &
                    // 127 = 3), and none of its chassis are read. A non-positive entry at index 0
                    // adds nothing.
                    if (i != 0 && groupTable[i] < 0) {
                        AdcRemoteBaseGroup group;
                        group = new AdcRemoteBaseGroup(i);
                        group.setNumDuplicates(groupTable[i] & 127);
                        plc.addRemoteBaseGroup(group);
                    } else if (groupTable[i] > 0) {
                        AdcBaseGroup group;
                        if (i > 0) {
                            group = new AdcRemoteBaseGroup(i);
                            plc.addRemoteBaseGroup(group);
                        } else {
                            group = plc.getLocalBaseGroup();
                        }
                        // Reads chassis 1 up to the entry's count, capped at 5, so an entry of 8
                        // reads chassis 1 to 5.
                        for (int j = 1; j <= groupTable[i] && j <= 5; j++) {
                            final ChassisResponse rcb = this.requestChassis(i, j);
                            // stop at the first chassis that cannot be read
                            if (rcb == null) {
                                break;
                            }
                            // The chassis is stored under the base number from the reply's byte 1,
                            // not under the loop counter j.
                            final byte bnum = rcb.getByte(1);
                            final int type = rcb.getInt(4);
                            final int cpuId = rcb.getInt(12);
                            final int modules[] = rcb.getSlotModIds();
                            final AdcBaseChassis chassis = AdcChassisFactory.NewInstance(type);
                            group.setBaseChassis(bnum, chassis);
                            switch (type) {
                                // if this is an empty chassis slot then we don't need to set the CPU or any other modules
                                case 0:
                                    break;

                                default:
                                    // slot 0 holds the CPU, the remaining slots are read from the module list
                                    chassis.setOperModuleId(0, cpuId);

                                    // Slot k takes entry k - 1 of the module list because slot 0
                                    // holds the CPU, so the list must hold at least getNumSlots()
                                    // - 1 ids.
                                    for (int k = 1; k < chassis.getNumSlots(); k++) {
                                        final int id = modules[k - 1];
                                        if (id == 0) {
                                            chassis.setOperModuleId(k, 0);
                                        } else {
                                            chassis.setOperModuleId(k, id);
                                        }
                                    }

                                    // if this is the local base group and chassis, and it contains
                                    // a CPU, then we want to actually create a fully realized module
                                    if (i == 0 && bnum == 1 && cpuId != 0) {
                                        cpuModule = AdcCpuFactory.NewInstance(cpuId);

                                        if (cpuModule != null) {
                                            chassis.setOperModule(0, cpuModule);
                                        }
                                    }

                                    break;
                            } // end switch
                        } // end for j
                    }
                } // end for i

                byte driveFlags[] = new byte[0];
                // Drives are queried only under the ADC edition; otherwise the empty array skips
                // the loop.
                final boolean isADCDevice = SystemSettings.getEdition().compareTo("ADC") == 0;
                if (isADCDevice)
                    driveFlags = gtb.getEdrives();
                for (int k1 = 0; k1 < driveFlags.length; k1++) {
                    // A flag of 1 marks a drive at route k1 + 1; other flag values, and replies
                    // that are not a GsDriveConfigMessage, are skipped.
                    if (driveFlags[k1] != 1)
                        continue;
                    final int routeId = k1 + 1;
                    GsDriveNodeMessage gsNode = new GsDriveNodeMessage((byte) routeId);
                    ProtocolFrame response = this.processor.transform(gsNode);
                    GsDriveConfigMessage enc = null;
                    if (response instanceof GsDriveConfigMessage)
                        enc = (GsDriveConfigMessage) response;
                    else
                        continue;
                    // The category at offset 4 adds a fixed base to the id at offset 6, so
                    // category 2 with id 5 gives 0x1205; any other category yields a module with
                    // zero ids.
                    short cat = enc.getShort(4);
                    int idno = enc.getShort(6);
                    AdcGsDriveModule edrive = null;
                    if (cat == 1) {
                        idno += 0x1100;
                        edrive = AdcGsDriveFactory.NewInstance(k1 + 1, idno);
                    } else if (cat == 2) {
                        idno += 0x1200;
                        edrive = AdcGsDriveFactory.NewInstance(k1 + 1, idno);
                    } else if (cat == 3) {
                        idno += 0x1300;
                        edrive = AdcGsDriveFactory.NewInstance(k1 + 1, idno);
                    } else {
                        edrive = new AdcGsDriveModule(k1 + 1, 0, 0);
                    }
                    // The factory result may be null, in which case that drive is left out.
                    if (edrive != null)
                        plc.addEdrive(edrive);
                } // end for k1

                results.status = 0;
                results.value = plc;
            } else {
                // A failed group table read fails the whole load, while a failed chassis read only
                // ends that group's chassis loop.
                results.status = 1;
            }

            ovb = results;
        }        
        
        // Without a listener the result is dropped.
        if (this.session.listener != null) {
            this.session.listener.onChanged(this.session.owner, ovb);
        }
        
        // Clearing the references makes a second run fail when it reads the argument.
        this.session = null;
        this.processor = null;
    }
    

    // -----------------------------------------------------------------------
    // UTILITY METHODS
    // -----------------------------------------------------------------------    
        
    
    private GroupTableFrame sendReadRequest() {
        InitialMessage msg = new InitialMessage();
        // Any reply other than a GroupTableFrame yields null, which the callers report as status
        // 1.
        Object obj = this.processor.transform(msg);
        
        if (obj instanceof GroupTableFrame) {          
            return  (GroupTableFrame) obj;
        }
        else {
            return null;
        }
    }
    
    
    private ChassisResponse requestChassis(int baseNum, int chassNum) {
        // Both numbers are narrowed to byte, so only values up to 127 keep their meaning; the full
        // load passes chassis numbers 1 to 5.
        GroupBaseRequest msg = new GroupBaseRequest((byte) baseNum, (byte) chassNum);
        Object obj = this.processor.transform(msg);
        
        if (obj instanceof ChassisResponse) {          
            return  (ChassisResponse) obj;
        }
        else {
            return null;
        }
    }    
}
