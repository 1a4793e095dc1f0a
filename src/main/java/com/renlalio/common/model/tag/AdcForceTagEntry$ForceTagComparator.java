/*
 * Tests two tags for force-list equality rather than ordering them: it returns 0 only when both
 * are non-null and their forceable flag, tag name, system id, init forced flag and init force
 * value all match, and 1 otherwise.
 */
package com.renlalio.common.model.tag;

import java.util.Comparator;

public class AdcForceTagEntry$ForceTagComparator implements Comparator {
	
	public int compare(AdcTag tag1, AdcTag tag2) {
		if (tag1 == null || tag2 == null || tag1.isForceable() == null  ||
                !tag1.isForceable().equals(tag2.isForceable()) || !tag1.getTagName().equals(tag2.getTagName()) ||
				!tag1.getSystemId().equals(tag2.getSystemId()) ||
				tag1.getInitForced() == null || !tag1.getInitForced().equals(tag2.getInitForced()) ||
				tag1.getInitForceValue() == null || !tag1.getInitForceValue().equals(tag2.getInitForceValue()))
			return 1;
		return 0;
	}

	// Object methods
    public int compare(Object obj1, Object obj2) {
    	return compare((AdcTag)obj1, (AdcTag)obj2);
    }

}
