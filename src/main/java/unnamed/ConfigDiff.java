package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcModuleFactory;
import com.renlalio.common.model.plc.AdcPlc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 *  Does the work of comparing two configurations and creating a list of
 *  differences between them. This includes comparing chassis and cards.
 */
public final class ConfigDiff {

	/**
	 *  Compare two configs to see if they are the same, if not, what is
	 *  the difference.
	 *
	 *@param  adminGroup
	 *@param  operGroup
	 *@return                  Differences in the cage configuration
	 *@return    Empty list if they are the same
	 */
	public static List compareGroups(
			AdcBaseGroup adminGroup, 
			AdcBaseGroup operGroup) {
		
    	// Returns one PacLocation per difference found, or an empty list when the two groups
    	// match.
    	PacLocation difference = null;
		List differences = new ArrayList();
		// The admin group is changed in place to carry the oper group's duplicate count; this
		// happens even when no differences are found.
		adminGroup.setNumDuplicates(operGroup.getNumDuplicates());
		//  Compare by chassis #:
        //  Chassis differences
        for (int i=1; i <= 5; i++) {
        	// Chassis numbers 1 through 5 are checked. A number with no chassis on either side
        	// adds nothing.
        	AdcBaseChassis adminChs = adminGroup.getBaseChassis(i);
			AdcBaseChassis operChs = operGroup.getBaseChassis(i);
           
        	if ((adminChs != null) || (operChs != null)) {
				// A chassis missing on the oper side is recorded with the oper group number and
				// marked enabled. A chassis missing on the admin side gets the same type but is
				// not enabled.
				if (operChs == null) {
					difference = new PacLocation();
					difference.baseGroupNumber = operGroup.getGroupNumber();
					difference.chassisNumber = i;
					difference.enabled = true;
					difference.diffType = -1;
					differences.add(difference);
				} else if (adminChs == null) {
					difference = new PacLocation();
					difference.baseGroupNumber = adminGroup.getGroupNumber();
					difference.chassisNumber = i;
					difference.diffType = -1;
					differences.add(difference);
				} else {
					// Do Chassis comparison
					List slotDifferences = compareChassis(adminChs, operChs);
					if (slotDifferences.size() > 0) {
						Iterator it = slotDifferences.iterator();
						while (it.hasNext()) {
							difference = (PacLocation) it.next();
							// compareChassis leaves the group number unset, so it is filled in
							// here from the admin group.
							difference.baseGroupNumber = adminGroup.getGroupNumber();
							differences.add(difference);
						}
					}
				}
            }
			// This runs apart from the comparison above, so a chassis with base ID 0 can add a -21
			// entry besides its other differences. The chassis number comes from the chassis
			// itself, not from i.
			if (operChs != null && operChs.getBaseId() == 0) {
				difference = new PacLocation();
				difference.baseGroupNumber = operGroup.getGroupNumber();
				difference.chassisNumber = operChs.getBaseNumber();
				difference.diffType = -21;
				differences.add(difference);
			}
		}
		return differences;
	}
	
	
	
	/**
	 *  Compare two chassis and get a list of differences.
	 *
	 *@param  adminChassis
	 *@param  operChassis
	 *@return              The chassisDifferences value
	 */
	private static List compareChassis(
			AdcBaseChassis adminChassis, 
			AdcBaseChassis operChassis) {

		PacLocation difference = null;
		List differences = new ArrayList();
		// get number of slots for admin/oper chassis, if they aren't
		// the same then note the difference:
		int adminNumSlots = adminChassis.getNumSlots();
		int operNumSlots = operChassis.getNumSlots();
		// A slot count mismatch carries the base IDs of both chassis, admin first, as Integers.
		if (adminNumSlots != operNumSlots) {
			difference = new PacLocation();
			difference.chassisNumber = adminChassis.getBaseNumber();
			difference.diffType = -3;
			difference.groupRef = new Integer(adminChassis.getBaseId());
			difference.pointRef = new Integer(operChassis.getBaseId());
			differences.add(difference);
		}
		// Walks the larger slot count, e.g. 8 and 12 slots gives indices 0 to 11. The shorter
		// chassis is still asked for the extra indices.
		int numSlots = (adminNumSlots < operNumSlots) ? operNumSlots : adminNumSlots;
		for (int j=0; j < numSlots; j++) {
			// compare slots (based on ID)
			int adminModuleId = adminChassis.getAdminModuleId(j);
			// The admin side is read through getAdminModuleId and the oper side through
			// getOperModuleId. A module ID of 0 is taken as an empty slot.
			int operModuleId = operChassis.getOperModuleId(j);
			
			if (adminModuleId != operModuleId) {
				
				// slot added
				if (operModuleId == 0) {
					// The module is only in the admin config. The entry is enabled and carries the
					// admin module's part number.
					difference = new PacLocation();
					difference.chassisNumber = operChassis.getBaseNumber();
					difference.slotNumber = j;
					difference.enabled = true;
					difference.groupRef = "";
					difference.pointRef = AdcModuleFactory.GetPartNumberForId(adminModuleId);
					difference.diffType = -8;
					differences.add(difference);
				
				// slot removed
				} else if (adminModuleId == 0) {
					// The module is only in the oper config, so the entry carries the oper
					// module's part number.
					difference = new PacLocation();
					difference.chassisNumber = operChassis.getBaseNumber();
					difference.slotNumber = j;
					difference.pointRef = AdcModuleFactory.GetPartNumberForId(operModuleId);
					if (operModuleId == 0) {
						difference.groupRef = "";
						difference.diffType = -5;
					} else {
						difference.groupRef = AdcModuleFactory.GetPartNumberForId(operModuleId);
						difference.diffType = -6;
					}
					differences.add(difference);
					
				// slot replaced
				} else {
					// Both slots are filled with different modules: groupRef holds the admin part
					// number and pointRef the oper part number.
					difference = new PacLocation();
					difference.chassisNumber = operChassis.getBaseNumber();
					difference.slotNumber = j;
					difference.diffType = -4;
					difference.groupRef = AdcModuleFactory.GetPartNumberForId(adminModuleId);
					difference.pointRef = AdcModuleFactory.GetPartNumberForId(operModuleId);
					
					differences.add(difference);
				}
			}
		}
		return differences;
	}
	
    
    /**
     * Matches EDrives by node number. A changed module gives -10, a drive only in admin gives -12
     * and a drive only in oper gives -11. The admin drive list may be null, but the oper list must
     * not be.
     */
    public static List comparePlcs(
			AdcPlc adminPlc, 
			AdcPlc operPlc) {
    	
      List differences = new ArrayList();
      
      Vector adminDrives = adminPlc.getEdrives();
      // A clone, so matched drives can be removed without changing the oper PLC's own vector.
      Vector operDrives = (Vector) operPlc.getEdrives().clone();
      
      if (adminDrives != null && adminDrives.size() > 0) {
        Iterator adminIt = adminDrives.iterator();
        
        while (adminIt.hasNext()) {
          AdcGsDriveModule adminDrive = (AdcGsDriveModule) adminIt.next();
          int nodeNum = adminDrive.getNodeNumber();
          
          boolean matched = false;
          
          Iterator operIt = operDrives.iterator();
          while (operIt.hasNext()) {
            AdcGsDriveModule operDrive = (AdcGsDriveModule) operIt.next();
            // Only the first oper drive with this node number is matched. Further oper drives with
            // the same node stay behind and are reported as -11.
            if (operDrive.getNodeNumber() == nodeNum) {
              // Ok, we found a match by node number, is it different?
              if (operDrive.getModuleId() != adminDrive.getModuleId()) {
                PacLocation difference = new PacLocation();
                difference.gsDrive = nodeNum;          
                // Here groupRef and pointRef hold module IDs as Integers, not part-number strings
                // as in the chassis differences.
                difference.groupRef = new Integer(adminDrive.getModuleId());
                difference.pointRef = new Integer(operDrive.getModuleId());
                difference.diffType = -10;
                differences.add(difference);
              }
              // Done with this edrive whether or not it's different
              operIt.remove();
              matched = true;
              break;
            }
          }
          
          // An admin-only drive is tagged with the admin PLC ID and marked enabled.
          if (!matched) {
            // Didn't find a matching drive node
            PacLocation difference = new PacLocation();
            difference.pac = adminPlc.getPlcId();          
            difference.gsDrive = nodeNum;
            difference.groupRef = null;
            difference.pointRef = new Integer(adminDrive.getModuleId());
            difference.enabled = true;
            difference.diffType = -12;
            differences.add(difference);
          }
        }
      }
      
      // Now what's left in the operDrives are those not present in the admin
      // config:
      Iterator operIt = operDrives.iterator();      
      while (operIt.hasNext()) {
        AdcGsDriveModule operDrive = (AdcGsDriveModule) operIt.next();
        PacLocation difference = new PacLocation();
        // An oper-only drive is tagged with the oper PLC ID and is not marked enabled.
        difference.pac = operPlc.getPlcId();          
        difference.gsDrive = operDrive.getNodeNumber();
        difference.groupRef = null;
        difference.pointRef = new Integer(operDrive.getModuleId());
        difference.diffType = -11;
        differences.add(difference);
      }
      
      return differences;
    }
}
