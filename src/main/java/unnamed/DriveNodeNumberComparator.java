/*
 * Orders drive modules by ascending node number; for example, nodes 5 and 2 compare as 3, which
 * puts node 2 first. The PLC passed to the constructor is not kept.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcPlc;

import java.util.Comparator;

public final class DriveNodeNumberComparator implements Comparator {
    public DriveNodeNumberComparator(AdcPlc plc) {
    }

    public final int compare(Object o1, Object o2) {
        AdcGsDriveModule module1 = (AdcGsDriveModule) o1;
        AdcGsDriveModule module2 = (AdcGsDriveModule) o2;
        return module1.getNodeNumber() - module2.getNodeNumber();
    }
}
