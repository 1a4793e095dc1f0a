package unnamed;

import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

/**
 * Class for all "OR" instructions.
 */
public final class OrInstruction extends DatatypeInstruction {
	/**
	 * Creates a new OR instruction.
	 *
	 * @param compiler reference to the instruction factory that created this object
	 * @param operand  the operand of this instruction
	 */
	public OrInstruction(final AdcCompiler compiler, final AdcRllOperand operand) {
		super(compiler, "OR", operand);
	}

	/**
	 * {@inheritDoc}
	 * @return the calculated name of this instruction based on the number of operands.
	 */
	public String getName2() {
		final int inputSize = getOperandCount();
		// The same 5-to-12-inputs, no-false-operands test appears in countSize and write. All
		// three must agree so the counted size matches what is written. With 6 inputs the name is
		// name + "6_D6N0".
		if (inputSize > 4 && inputSize < 13 && getFalseOperandCount() == 0) {
			// 5 to 12 inputs and no false operands: the name carries the input count
			return name + inputSize + "_D" + inputSize + "N" + 0;
		} else {
			return super.getName2();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public int countSize() {
		final int inputSize = getOperandCount();
		if (inputSize > 4 && inputSize < 13 && getFalseOperandCount() == 0) {
			// This is the base size plus one per input plus 2. For example, 6 inputs gives
			// getBaseSize() + 8.
			return getBaseSize() + inputSize + 2;
		} else {
			return super.countSize();
		}
	}

	/** {@inheritDoc} */
	public void write(final IntWordList bcb) {
		final int inputSize = getOperandCount();
		if (inputSize > 4 && inputSize < 13 && getFalseOperandCount() == 0) {
			writePrefix(bcb);
			AdcRllOperand operand = null;
			// The tag written is the name from getName2, so it carries the input count.
			bcb.appendWord(getTagRegistry().getCode(getName2()));
			// write out operands
			for (int i = 0; i < inputSize; i++) {
				operand = (AdcRllOperand) getOperand(i);
				operand.emit(bcb);
			}
			// write output operand
			AdcRllOperand outOp = getOutputOperand();
			outOp.emit(bcb);
			writeSuffix(bcb);
		} else {
			super.write(bcb);
		}
	}
}
