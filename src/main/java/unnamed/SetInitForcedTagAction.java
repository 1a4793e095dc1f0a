/*
 * Tag-row action whose printTag sets initForced to Boolean.TRUE. An IllegalArgumentException from
 * that call is shown in an error dialog on the main frame and then rethrown to the caller.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

final class SetInitForcedTagAction extends TagRowsAction {

	SetInitForcedTagAction(TableChangeHandler table, String name, int[] rows) {
		super(name, rows);
	}

	@Override
	protected final void printTag(AdcTag tag) {
		try {
			tag.setInitForced(Boolean.TRUE);
		} catch (IllegalArgumentException e) {
			MessageDialog.showMessage(WindowUtils.getMainFrame(), e.getMessage(), ResourceUtil.getText("apps/uilabels/AdcActions", "ERROR"));
			throw e;
		}
	}
}
