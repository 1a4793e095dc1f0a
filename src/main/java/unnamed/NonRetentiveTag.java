package unnamed;

import com.renlalio.common.model.tag.AdcTag;

/**
 * An implementation for making a sequence of tag non-retentive
 */
final class NonRetentiveTag extends TagRowsAction {
    /**
     * Constructor.
     */
    NonRetentiveTag(TableChangeHandler handler, String name, int rows[]) {
        super(name, rows);
    }
    
    /**
     * Method called to alter the tag.
     */
    protected final void printTag(AdcTag tag) {
        // Turns retentive mode off for the tag by passing Boolean.FALSE.
        tag.setRetentiveMode(Boolean.FALSE);
    }
}
