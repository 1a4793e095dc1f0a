/*
 * A variable-length max statement whose instruction count is an op code picked by its number of
 * cells.
 */
package unnamed;

import com.renlalio.core.compile.statement.functionblock.math.AdcRllStatement_MATH;

public class MaxFunction extends MathRangeStatement {
	public MaxFunction(AdcRllStatement_MATH statement) {
		super(statement);
	}
	public boolean isVariableLength() {
		return true;
	}
	public int getInstructionCount() {
		// Op code depends on the number of operands
		int op = -1;
		// 2, 3, 4 or 5 cells give 22 to 25; any other count returns -1.
		switch (cells.size()) {
			case 2: op = 22; break;
			case 3: op = 23; break;
			case 4: op = 24; break;
			case 5: op = 25; break;
		}
		return op;
	}
	public String toString() { return "max"; }
}
