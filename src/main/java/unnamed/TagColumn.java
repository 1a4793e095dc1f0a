/*
 * Maps each printed tag column to the TagRow method that makes its cell text. A TagRow subclass
 * picks its columns by registering an ordered list of these constants, as SystemTagColumns does.
 * Constants that call an instance method of the row pass the element coordinate on, so their text
 * can differ per element.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

/**
 * Columns of the printed tag tables (TagRow and its subclasses). Each column gives the text of
 * its cell for one element {row, col} of a tag.
 */
public enum TagColumn {
	NAME {
		String getCellText(TagRow row, AdcTag tag, int[] coord) {
			return row.getTagName(tag, coord);
		}
	},
	TYPE {
		String getCellText(TagRow row, AdcTag tag, int[] coord) {
			return row.getDataTypeText(tag, coord);
		}
	},
	SYS_ID {
		String getCellText(TagRow row, AdcTag tag, int[] coord) {
			return row.getSystemId(tag, coord);
		}
	},
	NUM_CHARS {
		String getCellText(TagRow row, AdcTag tag, int[] coord) {
			return row.getStringLength(tag, coord);
		}
	},
	/**
	 * RETENTIVE, WIRING, FORCEABLE, INIT_FORCED, INIT_FORCE_VAL and COMMENT call static TagRow
	 * helpers with the tag alone, ignoring row and coord, so every element of one tag shows the
	 * same text.
	 */
	RETENTIVE {
		String getCellText(TagRow row, AdcTag tag, int[] coord) {
			return TagRow.getRetentiveText(tag);
		}
	},
	INIT_VAL {
		String getCellText(TagRow row, AdcTag tag, int[] coord) {
			return row.getInitValueText(tag, coord);
		}
	},
	WIRING {
		String getCellText(TagRow row, AdcTag tag, int[] coord) {
			return TagRow.getWiringLabel(tag);
		}
	},
	MB_START {
		String getCellText(TagRow row, AdcTag tag, int[] coord) {
			return row.getModbusStartText(tag, coord);
		}
	},
	MB_END {
		String getCellText(TagRow row, AdcTag tag, int[] coord) {
			return row.getModbusEndText(tag, coord);
		}
	},
	FORCEABLE {
		String getCellText(TagRow row, AdcTag tag, int[] coord) {
			return TagRow.getForceableText(tag);
		}
	},
	INIT_FORCED {
		String getCellText(TagRow row, AdcTag tag, int[] coord) {
			return TagRow.getInitForcedText(tag);
		}
	},
	INIT_FORCE_VAL {
		String getCellText(TagRow row, AdcTag tag, int[] coord) {
			return TagRow.getInitForceValueText(tag);
		}
	},
	COMMENT {
		String getCellText(TagRow row, AdcTag tag, int[] coord) {
			return TagRow.getCommentText(tag);
		}
	};

	/**
	 * Each constant supplies its own body; coord reaches only the row methods that take it.
	 */
	abstract String getCellText(TagRow row, AdcTag tag, int[] coord);
}
