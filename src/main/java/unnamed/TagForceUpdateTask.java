package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.Vector;

/**
 *	Force update tags task.
 */
final class TagForceUpdateTask implements Runnable {
	private int resultCode;
	private Vector tags;

	/**
	 * Constructs force update tag task.
	 * @param ftl the force tag list pended operation
	 * @param rc the result code for the operation
	 * @param forcedTags the tags that were to be updated
	 */
	TagForceUpdateTask(ForceTagLoader ftl, int rc, Vector forcedTags) {
		resultCode = rc;
		tags = forcedTags;
	}

	/**
	 * Reports the result of the forced tag update.
	 */
	public final void run() {
		// The delayed forced-state task starts on its own thread for every result code, before any
		// message is shown.
		Thread thread = new Thread(new DelayedForcedStateTask());
		thread.start();
		switch (resultCode) {
			// Success shows nothing.
			case 0:
			break;

			case 500:
			case 501:
				// Lists every tag name on its own tab-indented line between the two message texts.
				// The tags must all be AdcAbstractTag.
				StringBuffer buff = new StringBuffer();
				buff.append(ResourceUtil.getText("apps/uilabels/AdcForcedEdits", "FORCE_TAG_UPDATE_ERR1") + "\n" +
						"\n");
				for (int i = 0; i < tags.size(); i++) {
					AdcAbstractTag tag = (AdcAbstractTag)tags.get(i);
					buff.append("\t" + tag.getTagName() + "\n");
				}
				buff.append("\n" +
						ResourceUtil.getText("apps/uilabels/AdcForcedEdits", "FORCE_TAG_UPDATE_ERR2"));

				String output = buff.toString();
				MessageDialog.showMessage(WindowUtils.getMainFrame(), output, ResourceUtil.getText("apps/uilabels/AdcForcedEdits",	"UPDATE_FORCE_TAG"));
			break;

			// Any code other than 0, 500 or 501 shows the generic failure.
			default:
				MessageDialog.showMessage(WindowUtils.getMainFrame(),	ResourceUtil.getText("apps/uilabels/AdcForcedEdits", "FORCE_TAG_UPDATE_FAILED"), ResourceUtil.getText("apps/uilabels/AdcForcedEdits", "UPDATE_FORCE_TAG"));
		}	// end switch
	}
}
