package unnamed;

import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcString;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Undoable edit for constant text changes.
 */
final class ConstTagEdit extends RungUndoableEdit {
	/**
	 * Both maps are keyed by tag, so a tag listed twice in constants keeps a single entry.
	 */
	private HashMap originalTexts = new HashMap();
	private HashMap newTexts = new HashMap();

	/**
	 * Initializes undo object to remember the original and new constant texts.
	 *
	 * @param sw the dialog creating this edit
	 * @param startRung the rung the edit applies to
	 * @param constants constant tags that were changed
	 */
	ConstTagEdit(final TuneConstantsDialog sw, final LadderRung startRung, final Vector constants) {
		super(startRung);

		for (Iterator it = constants.iterator(); it.hasNext();) {
			AdcConstTag tag = (AdcConstTag) it.next();
			// Both texts are captured here, the original from getConstText and the new one derived
			// from getConstValue.
			originalTexts.put(tag, tag.getConstText());
			String value = null;
			final AdcDataType val = tag.getConstValue();
			// getConstValue must not return null here, since toString is called on it directly.
			value = val.toString();
			if (val instanceof AdcString) {
				// String values are wrapped in double quotes, so abc is stored as "abc". Other
				// types use toString as is.
				value = "\"" + value + "\"";
			}
			newTexts.put(tag, value);
		}
	}

	/**
	 * Restores the defined original constant text definitions.
	 */
	public void undo() {
		// Map iteration order is unspecified, so tags are restored in no particular order.
		for (Iterator it = originalTexts.keySet().iterator(); it.hasNext();) {
			final AdcConstTag tag = ((AdcConstTag) it.next());
			tag.setConstText((String) originalTexts.get(tag));
		}
		super.undo();
	}

	/**
	 * Restores the newly defined constant text definitions.
	 */
	public void redo() {
		for (Iterator it = newTexts.keySet().iterator(); it.hasNext();) {
			final AdcConstTag tag = ((AdcConstTag) it.next());
			tag.setConstText((String) newTexts.get(tag));
		}
		super.redo();
	}
}
