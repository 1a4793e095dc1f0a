/*
 * Tag-row action whose printTag hook sets the given tag's forceable flag to Boolean.FALSE; the
 * name and rows go to TagRowsAction.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

final class ClearForceableTagAction extends TagRowsAction {

	ClearForceableTagAction(TableChangeHandler table, String name, int[] rows) {
		super(name, rows);
	}

	@Override
	protected final void printTag(AdcTag tag) {
		tag.setForceable(Boolean.FALSE);
	}
}
