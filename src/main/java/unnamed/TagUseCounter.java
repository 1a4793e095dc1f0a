/*
 * Visitor that increments the use count of each tag handed to visitTag.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

final class TagUseCounter extends TagVisitor {

    TagUseCounter(InstructionEdit instruction) {
        super(instruction);
    }

    @Override
    final void visitTag(AdcTag tag) {
        tag.incrUseCount();
    }
}
