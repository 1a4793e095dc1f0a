package unnamed;

import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcTag;

public final class DataTypeFilter extends TagNameFormatter {
    private boolean matchSupported = true;

    /**
     * If supported is true, only bit data types match. If supported is false,
     * data types match if they are not bit types.
     */

    public DataTypeFilter(boolean supported) {
        this.matchSupported = supported;
    }

    @Override
    public final boolean matches(Object object) {
        int dataType;
        // AdcTag is tested first. Anything that is neither AdcTag nor AdcArrayTag is judged as
        // data type 0.
        if (object instanceof AdcTag) {
            dataType = ((AdcTag) object).getDataType();
        } else if (object instanceof AdcArrayTag) {
            // An array tag is judged by its referenced data, which must be an AdcTag, or the cast
            // throws.
            dataType = ((AdcTag) ((AdcArrayTag) object).getArrayTagRef().getData()).getDataType();
        } else {
            dataType = 0;
        }
        if (matchSupported) {
            return TagUtils.isBitType(dataType);
        }
        return !TagUtils.isBitType(dataType);
    }
}
