/*
 * Orders groups by ascending group number by subtracting the second number from the first; the PLC
 * passed to the constructor is not kept.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcPlc;

import java.util.Comparator;

public final class GroupNumberComparator implements Comparator {
    public GroupNumberComparator(AdcPlc plc) {
    }

    public final int compare(Object o1, Object o2) {
        AdcBaseGroup group1 = (AdcBaseGroup) o1;
        AdcBaseGroup group2 = (AdcBaseGroup) o2;
        return group1.getGroupNumber() - group2.getGroupNumber();
    }
}
