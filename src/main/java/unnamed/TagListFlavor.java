package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.awt.datatransfer.DataFlavor;

/**
 * Data flavor for transferring lists of tags.
 *
 */
public final class TagListFlavor extends DataFlavor {
    public static final DataFlavor TAG_LIST_FLAVOR = new TagListFlavor();

    /**
     * Constructor for the TagListFlavor object
     */
    public TagListFlavor() {
        // The second argument is the human-readable name. The MIME type is the Java
        // serialized-object type, with AdcTag as the representation class.
        super(AdcTag.class, "application/adc-tag-list-obj");
    }
}
