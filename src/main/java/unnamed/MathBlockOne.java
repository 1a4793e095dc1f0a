/*
 * One-operand math statement: the constructor stores the node as left operand and resolves the
 * data operand with argument 1, and emitCode writes both operands and then applies the resolved
 * operand.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.core.compile.operand.AdcRllOperand;
import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class MathBlockOne extends MathFunctionStatement {
	public MathBlockOne(MathNode node, AdcDataOperand dataOperand, AdcRllStatement_MATH math) {
		super(math);
		setLeft(node);
		AdcRllOperand resolved = super.resolveOperand(dataOperand, 1);
		this.operand = resolved;
	}

	/**
	 * Advances counters[0] by two writes and counters[1] by one; counters[1] = 2 gives offset 2 <<
	 * 5 = 64 for applyOperand.
	 */
	public final int emitCode(int[] counters) {
		DataTypeOperand term = registerFunction(this.statement, 0, counters);
		this.statement.writeValue(counters[0]++, left.getOperand(), DataTypeSet.outputBitTypes);
		this.statement.writeValue(counters[0]++, getOperand(), DataTypeSet.outputBitTypesExtended);
		term.applyOperand(getOperand(), counters[1] << 5);
		counters[1] += 1;
		return 3;
	}

	public final int getInstructionCount() {
		return 129;
	}
}
