package unnamed;

import com.renlalio.common.model.tag.AdcDataType;

/**
 * Renders values that are positive as whole numbers, padded by AdcDataType.padZero to width 6;
 * anything else renders as an empty cell.
 */
public final class PaddedValueField extends ColoredCellRenderer {

	@Override
	protected final void setValue(Object value) {
		if (value instanceof Number) {
			// The value is truncated by intValue, so 0.5 becomes 0 and renders blank, as do zero,
			// negatives, null and non-numbers.
			if (((Number) value).intValue() > 0) {
				value = AdcDataType.padZero(String.valueOf(value), 6);
				super.setValue(value);
				return;
			}
		}
		super.setValue("");
	}

}
