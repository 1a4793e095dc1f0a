/*
 * Recursive walker that calls visitTag for each AdcTag reachable from an object: array tags are
 * followed through their array, column and row references, data operands through their data, and
 * collections through each element. Any other object, null included, is ignored.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcTag;

import java.util.Collection;
import java.util.Iterator;

abstract class TagVisitor {
	TagVisitor(InstructionEdit edit) {
	}

	abstract void visitTag(AdcTag tag);

	final void visit(Object object) {
		if ((object instanceof AdcTag)) {
			AdcTag tag = (AdcTag) object;
			visitTag(tag);
		} else if ((object instanceof AdcArrayTag)) {
			AdcArrayTag arrayTag = (AdcArrayTag) object;
			visit(arrayTag.getArrayTagRef());
			visit(arrayTag.getColTagRef());
			visit(arrayTag.getRowTagRef());
		} else if ((object instanceof AdcDataOperand)) {
			AdcDataOperand operand = (AdcDataOperand) object;
			visit(operand.getData());
		} else if ((object instanceof Collection)) {
			for (Iterator iterator = ((Collection) object).iterator(); iterator.hasNext();) {
				Object element = iterator.next();
				visit(element);
			}
		}
	}
}
