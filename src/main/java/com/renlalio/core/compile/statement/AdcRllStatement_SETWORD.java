/*
 * Three-word statement built on AbstractComponentBase. Write emits the registry code for its name,
 * a zero word, then one operand's words, and toString mirrors this as the name, 0 and the operand.
 */
package com.renlalio.core.compile.statement;

import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.AbstractComponentBase;
import unnamed.IntWordList;

public class AdcRllStatement_SETWORD extends AbstractComponentBase {

    public AdcRllStatement_SETWORD() {
    }

    @Override
    public final int countSize() {
        // Three words count the code word, the zero word and one word for the operand.
        return 3;
    }

    @Override
    public final void write(IntWordList buffer) {
        buffer.appendWord(getTagRegistry().getCode(getName2()));
        buffer.appendWord(new Integer(0));
        AdcRllOperand operand = null;
        operand.emit(buffer);
    }

    @Override
    public final String toString() {

        StringBuffer buffer = new StringBuffer(name);
        buffer.append("\t");
        buffer.append(0).append(",      ");
        AdcRllOperand operand = null;
        buffer.append(operand.toString()).append("\n");
        return buffer.toString();
    }
}
