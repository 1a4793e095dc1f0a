/*
 * Compiles BRK as a member of the innermost open FOR loop. It reads that FOR from the top of the
 * compiler's context stack without popping it, and adds itself to the table entry for that FOR.
 * The matching NEXT later collects that entry.
 */
package com.renlalio.core.compile.statement.functionblock.programcontrol;

import com.renlalio.common.model.instruction.AdcInst_BRK;
import com.renlalio.common.model.instruction.AdcInst_FOR;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Vector;

import unnamed.CompilerException;
import unnamed.ContextStacks;
import unnamed.DataTypeSet;
import unnamed.NextBlockStatement;

// ################################################################
//	Class:	AdcRllStatement_BRK
//	Purpose:	create rll BRK instruction
// ################################################################
/**
 * RLL BRK instruction class. BRK can only be used inside a
 * FOR/NEXT loop.
 */
public class AdcRllStatement_BRK extends NextBlockStatement {
	public AdcRllStatement_BRK(AdcCompiler owner, AdcInstruction inst,
			AdcRllOperand parentOp) {
		super(owner, "BRK", inst, parentOp, ((AdcInst_BRK) inst)
				.getLoopName());
		final ContextStacks contextStacks = owner.contextStacks;
		// An empty stack means no FOR is open, so a BRK outside a loop fails with NO_BEGIN_LOOP.
		if (contextStacks.stack.isEmpty()) {
			throw new CompilerException("NO_BEGIN_LOOP");
		}
		final AdcRllStatement_FOR forStatement = (AdcRllStatement_FOR) contextStacks.stack
				.peek();
		// The vector is created on the first BRK for this FOR, and later BRKs in the same loop
		// append to it.
		Vector v = (Vector) contextStacks.table.get(forStatement);
		if (v == null) {
			contextStacks.table.put(forStatement, v = new Vector());
		}
		v.add(this);
		writeOutput(2, ((AdcInst_FOR) forStatement.instruction).getPresentCount(),
				DataTypeSet.outputBitTypesExtended);
		reserveWorkArea(3);
		// Slot 4 takes the enclosing FOR's counter operand.
		writeValue(4, forStatement.counterOperand);
	}
}
// END OF FILE
