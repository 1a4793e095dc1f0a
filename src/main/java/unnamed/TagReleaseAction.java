/*
 * Visitor that lowers the use count of each visited tag by one.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

final class TagReleaseAction extends TagVisitor {
	TagReleaseAction(InstructionEdit edit) {
		super(edit);
	}

	final void visitTag(AdcTag tag) {
		tag.decrUseCount();
	}
}
