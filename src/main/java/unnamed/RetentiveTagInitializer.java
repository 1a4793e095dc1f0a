/*
 * Tag row action whose printTag hook marks the given tag retentive by setting its retentive mode
 * to TRUE.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

final class RetentiveTagInitializer extends TagRowsAction {

	RetentiveTagInitializer(TableChangeHandler tablechangehandler, String prompt,
															int[] rows) {

		super(prompt, rows);
	}

	@Override
	protected final void printTag(AdcTag tag) {
		tag.setRetentiveMode(Boolean.TRUE);
	}

}
