package unnamed;

import com.renlalio.common.model.rll.AdcRllProgram;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps an instruction to be used in a RLL program.
 */
public final class RllListInstruction extends ProgramNode {


    // Members
	HashSet operandSet = new HashSet();
	/**
	 * Kept apart from the model and copied explicitly in copyFrom.
	 */
	boolean flag = false;

	/**
	 * Constructs an empty instruction object.
	 */
	public RllListInstruction() {

	}

	/** Constructs an instruction object.
	 * @param owner Program owner.
	 * @param pos Instruction index.
	 */

	public RllListInstruction(AdcRllProgram owner, int pos) {

		super(owner, pos);

	}

	// Override of 'copyFrom'
	@Override
	public final void copyFrom(ProgramNode node) {

		// Copy the base instruction data
		super.copyFrom(node);

		// Copy in data that we need to keep separate
		// from the model
		RllListInstruction rungInst = (RllListInstruction)node;
		// The source node must be an RllListInstruction, or this cast throws.
		flag = rungInst.flag;

	}
	//////////////////////////////////////////////////////////
	// Compiles the instruction into a statement that takes all listed operands
	public final void compile(List instList, AdcCompiler compiler) {

		compiler.programHandler.apply(program, index, level);

		// The first left item builds the base statement; every later item is appended as an extra
		// argument.
		AdcRllOperand rllOp = ((RllProgramSource)leftItems.get(0)).getOperand();
		PortInstruction base = (PortInstruction)compiler.statementFactory.createStatement(compiler, instruction, rllOp);

		int offset = leftItems.size();
		for (int i = 1; i < offset; i++) {

			rllOp = ((RllProgramSource)leftItems.get(i)).getOperand();

			// Find the first free argument slot
			int maxIndex = 0;
			// Stops at the first gap between slot keys. If the keys are visited as 1, 2, 4, it
			// breaks at 4 and the operand goes to slot 3.
			Iterator keyIter = base.argumentSlots.keySet().iterator();
			while (keyIter.hasNext()) {
				
				int key = ((Integer)keyIter.next()).intValue();
				if ((key - 1 > maxIndex))
					break;
				maxIndex = key;

			}

			base.writeValue(++maxIndex, rllOp, DataTypeSet.inputBitTypes);

		}

		// A single statement carries all operands, so only one entry is added.
		instList.add(base);

	}

    // Override of 'clone'
	public final Object clone() {

		// The copy is made once and cached in parent; later calls return that same object without
		// copying again.
		if (parent == null) {

			parent = new RllListInstruction();
			parent.copyFrom(this);

		}

		return parent;

	}

} // End of class RllListInstruction
