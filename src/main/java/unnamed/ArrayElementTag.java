/*
 * Compiler operand for one element of an array tag; both constructors pass true and 3 to the base
 * class. With a constant index the element is resolved at emit time, and with any other index it
 * is read by a GETARYSTRELEM statement added to the statement list.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;
import com.renlalio.core.compile.statement.AdcRllStatement_GETARYSTRELEM;

import java.util.Vector;

public final class ArrayElementTag
    extends ArrayElementOperand {

    public ArrayElementTag(AdcCompiler compiler, AdcArrayTag tag) {
        super(compiler, tag, true, 3);
    }

    public ArrayElementTag(AdcCompiler compiler, AdcArrayTag tag, int idx, int idx2) {
        super(compiler, tag, idx, idx2, true, 3);
    }

    @Override
    public final void emitStatement(AdcCompiler compiler, AdcRllOperand dest, Vector sm) {
        // A constant index adds no statement here, because emit records that element directly.
        if (!isConstIndex()) {
            sm.add(new AdcRllStatement_GETARYSTRELEM(compiler, dest, this, baseRow, baseCol));
        }
    }

    @Override
    public final int getWidth() {
        return ref.getWidth();
    }

    @Override
    public final long getLastUpdate() {
        // Returns the referenced array's size, which is also the word that emit appends.
        return ref.getSize();
    }

    @Override
    public final void emit(IntWordList buf) {
        if (isConstIndex()) {
            // The constant element's linear offset and length are recorded on the referenced array
            // before the word is added.
            ref.recordElement(new int[]{ (int)linearOffset(), elementLength() });
        }
        buf.add(new Integer((int)getLastUpdate()));
    }
}
