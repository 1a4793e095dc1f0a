package unnamed;

import com.renlalio.common.compile.AdcPersistSymTag;
import com.renlalio.common.model.project.AdcProject;

import java.util.Comparator;

/**
 * Orders AdcPersistSymTag objects by number.
 */
public final class PersistSymTagComparator implements Comparator {

	/**
	 * Constructor.
	 */
	public PersistSymTagComparator(AdcProject project) {

	}

	/**
	 * Implement the Comparator interface to sort AdcPersistSymTag
	 */
    @Override
    public final int compare(Object o1, Object o2) {
    	// Ascending by number; both arguments must be AdcPersistSymTag or ClassCastException
    	// follows.
    	return( ((AdcPersistSymTag) o1).getNumber() - ((AdcPersistSymTag) o2).getNumber() ); 	
    }

    @Override
    public final boolean equals(Object obj) {
        // Defers to Object.equals, so comparators are equal only when they are the same instance.
        return super.equals(obj);
    }
}
