package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public abstract class MathStatementEmitter extends MathExpressionNode{
	public abstract int getInstructionCount();

	public MathStatementEmitter(int ipi_taskId, AdcRllStatement_MATH ipi_stmt) {

			super(ipi_taskId, ipi_stmt);

		}

		/**
		 * Writes load(left), an optional load(right) and store(result), advancing the shared index
		 * in ipi_tmpNodeIndexWrapper[0].
		 */
		public int emitCode(int[] ipi_tmpNodeIndexWrapper) {
			int startIndex = ipi_tmpNodeIndexWrapper[0];

			// Load the left hand operand
			statement.writeValue(ipi_tmpNodeIndexWrapper[0]++, left.getOperand(),
					DataTypeSet.outputBitTypes);

			if (hasRight()) {
				// If there is a right operand, load it
				statement.writeValue(ipi_tmpNodeIndexWrapper[0]++, right.getOperand(),
				DataTypeSet.outputBitTypes);
			}

			// Now put the result into the output tag.
			statement.writeValue(ipi_tmpNodeIndexWrapper[0]++, getOperand(),
				DataTypeSet.outputBitTypesExtended);

			// Number of nodes written, 2 or 3; e.g. starting at 10 with a right operand, the index
			// ends at 13 and 3 is returned.
			return (ipi_tmpNodeIndexWrapper[0] - startIndex);
		}

}
