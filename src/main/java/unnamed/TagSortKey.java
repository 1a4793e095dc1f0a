/*
 * Orders tags by a numeric key encoded from their system id, and keeps the tag's index and whether
 * it is neither a bit tag nor a string tag. Equality and ordering both use only sortKey.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcTag;

public final class TagSortKey implements Comparable {
    public boolean valid;

    public long sortKey;
    public int index;
    private String systemId;

    public TagSortKey(AdcTag tag, long sortKey, int index) {
        // False for bit tags and string tags, true for all other tags.
        this.valid = (TagUtils.isBitTag((AdcAbstractTag) tag) || TagUtils.isStringTag(tag)) ? false : true;
        this.systemId = tag.getSystemId();
        this.sortKey = AddressCodec.encodeAddress(this.systemId);
        this.index = index;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof TagSortKey)) {
            return false;
        }
        TagSortKey key = (TagSortKey) o;
        if (this.sortKey == key.sortKey) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object o) {
        TagSortKey key = (TagSortKey) o;
        // Only the sign of the difference is returned: -1, 0 or 1.
        long diff = this.sortKey - key.sortKey;
        if (diff == 0) {
            return 0;
        }
        if (diff > 0) {
            return 1;
        }
        return -1;
    }
}
