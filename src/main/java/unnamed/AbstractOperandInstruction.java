/*
 * Holds an instruction's operand, an array-element target, a slot and an offset. Subclasses call
 * small final helpers to encode these into an IntWordList or to render them as text. Each write
 * helper appends its own fixed group of words, so a subclass builds its encoding by choosing which
 * helpers to call and in what order. The size reported is always 8, whatever the operands are.
 */
package unnamed;

import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

/**
 * Base class for compiled instructions that work on an array element operand.
 */
public abstract class AbstractOperandInstruction extends RllStatement {

	ArrayElementOperand target;
	private int slot;
	private int offset;

	public AbstractOperandInstruction(AdcCompiler compiler, String name, AdcRllOperand operand, ArrayElementOperand target, int slot, int offset) {
		super(compiler, name);
		this.currentOperand = operand;
		this.target = target;
		this.slot = slot;
		this.offset = offset;
	}

	@Override
	public final int countSize() {
		return 8;
	}

	protected final void writeTarget(IntWordList buf) {
		// tag name (index)
		buf.appendWord(getTagRegistry().getCode(getName2()));
		currentOperand.emit(buf);
	}

	protected final void writeSources(IntWordList buf) {
		ArrayElementOperand target = this.target;
		target.arrayBase.emit(buf);
		target.colOperand.emit(buf);
		target.rowOperand.emit(buf);
	}

	protected final void writeValue(IntWordList buf) {
		// Only the low 28 bits of the target's long value are kept. For example, 0x123456789 is
		// written as 0x3456789, so the int cast can never yield a negative word.
		buf.appendWord(new Integer((int) (this.target.getValue() & 0xfffffffL)));
	}

	protected final void writeIndexes(IntWordList buf) {
		buf.appendWord(new Integer(this.slot));
		buf.appendWord(new Integer(this.offset));
	}

	protected final StringBuffer appendName(StringBuffer text) {
		return text.append(this.name).append("\t").append(this.currentOperand);
	}

	protected final StringBuffer appendTarget(StringBuffer text) {
		ArrayElementOperand target = this.target;
		StringBuffer temp = new StringBuffer();
		// The text form lists the row before the column, while writeSources emits the column
		// operand before the row.
		temp.append(target.arrayBase.toString()).append("(");
		temp.append(target.rowOperand.toString()).append("),(");
		temp.append(target.colOperand.toString()).append(")");
		text.append(temp.toString());
		return text;
	}

	protected final StringBuffer appendOperand(StringBuffer text) {
		return text.append(this.target.toString());
	}

	protected final StringBuffer appendValues(StringBuffer text) {
		// The slot prints in uppercase hex and the offset in decimal: slot 26 with offset 3
		// renders as 0x1A,      3.
		return text.append("0x" + Integer.toHexString(this.slot).toUpperCase()
							+ ",      " + this.offset);
	}

}
