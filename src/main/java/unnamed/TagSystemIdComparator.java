package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.util.Comparator;

/**
 * Orders tags by ascending tag system id number.
 */
final class TagSystemIdComparator implements Comparator {

    TagSystemIdComparator(TagTypeEditorPanel view) {}
    
    /**
     * Compares two tags based on systemIds.
     * <P></P>
     * @param o1 tag A
     * @param o2 tag B
     * @return int whose sign indicates result of numeric comparison: negative if A belongs before B, positive if
     *      A belongs after B.
     */
    public final int compare(Object o1, Object o2) {
        // Both arguments must be AdcTag, or a ClassCastException is thrown.
        AdcTag tag1 = (AdcTag)o1;
        AdcTag tag2 = (AdcTag)o2;
        return tag1.getTagSystemId().getNumber() - tag2.getTagSystemId().getNumber();
    }
}
