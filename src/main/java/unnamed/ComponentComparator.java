package unnamed;

import com.renlalio.common.model.plc.AdcIoComponent;

import java.util.Comparator;

/**
 * Orders I/O components by reference type, then by point number. Two components of two modules
 * compare equal when they are the same kind of point at the same number.
 */
final class ComponentComparator implements Comparator {

    public final int compare(Object o1, Object o2) {
        AdcIoComponent c1 = (AdcIoComponent) o1;
        AdcIoComponent c2 = (AdcIoComponent) o2;
        if (c1.getRefType() != c2.getRefType())
            return c1.getRefType() < c2.getRefType() ? -1 : 1;
        if (c1.getPointNumber() != c2.getPointNumber())
            return c1.getPointNumber() < c2.getPointNumber() ? -1 : 1;
        return 0;
    }
}
