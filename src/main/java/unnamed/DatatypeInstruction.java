package unnamed;

import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Vector;

/**
 * Logic statement over a list of operands (AND, OR): the statements it holds, its code, the byte
 * length of the words that follow (this one included), the count and operands that must be true, the count and operands that must be false, and the
 * output operand the result is written to.
 */
public abstract class DatatypeInstruction extends RllStatement {
	private Vector operands = new Vector();
	private Vector falseOperands = new Vector();
	private AdcRllOperand outputOperand;

	public DatatypeInstruction(AdcCompiler compiler, String name, AdcRllOperand operand) {
		super(compiler, name);
		operands.add(operand);
		outputOperand = new ValueOperand(compiler.counterArea, 2, false);
	}

	/** An operand that must be true too. */
	public final void addOperand(AdcRllOperand operand) {
		operands.add(operand);
	}

	public final int getOperandCount() {
		return operands.size();
	}

	public final int getFalseOperandCount() {
		return falseOperands.size();
	}

	public final Object getOperand(int index) {
		return operands.get(index);
	}

	public final AdcRllOperand getOutputOperand() {
		return outputOperand;
	}

	/** Words of the statements held before and after this one. */
	public final int getBaseSize() {
		return countWords();
	}

	public final void writePrefix(IntWordList buffer) {
		writeStatementsList(buffer);
	}

	public final void writeSuffix(IntWordList buffer) {
		writePendingStatements(buffer);
	}

	@Override
	public int countSize() {
		return getBaseSize() + 5 + operands.size() + falseOperands.size();
	}

	@Override
	public void write(IntWordList buffer) {
		writePrefix(buffer);
		buffer.appendWord(getTagRegistry().getCode(getName2()));
		// Byte length of the words after the code, this one included.
		buffer.appendWord(Integer.valueOf((4 + operands.size() + falseOperands.size()) << 2));
		buffer.appendWord(Integer.valueOf(operands.size()));
		for (int i = 0; i < operands.size(); i++) {
			((AdcRllOperand) operands.get(i)).emit(buffer);
		}
		buffer.appendWord(Integer.valueOf(falseOperands.size()));
		for (int i = 0; i < falseOperands.size(); i++) {
			((AdcRllOperand) falseOperands.get(i)).emit(buffer);
		}
		outputOperand.emit(buffer);
		writeSuffix(buffer);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(name);
		sb.append("\t").append(operands).append(",      ").append(falseOperands);
		sb.append(",      ").append(outputOperand).append("\n");
		return sb.toString();
	}
}
