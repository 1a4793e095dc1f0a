package com.renlalio.core.compile.statement.functionblock.programcontrol;

import com.renlalio.common.model.instruction.AdcInst_FOR;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.rll.AdcRllProgram;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;
import com.renlalio.core.compile.statement.AdcRllStatement_COPYBYTE;

import unnamed.RllStatement;
import unnamed.ContextStacks;
import unnamed.DataTypeSet;
import unnamed.IntWordList;
import unnamed.NextBlockStatement;
import unnamed.ValueOperand;

// ################################################################
//	Class:	AdcRllStatement_FOR
//	Purpose:	create rll FOR instruction
// ################################################################
public class AdcRllStatement_FOR extends NextBlockStatement {
	/**
	 * public constructor.
	 * 
	 * @param owner
	 *            the compiler object.
	 * @param inst
	 *            the instruction instance.
	 */
	public AdcRllStatement_FOR(AdcCompiler owner, AdcInstruction inst,
	AdcRllOperand operand) {
		// The base operand is a 2-byte counter-area value; the rung input goes to copyStatement
		// instead.
		super(owner, "FOR", inst, new ValueOperand(owner.counterArea, 2, false),
				((AdcInst_FOR) inst).getLoopName());
		final AdcInst_FOR forInstruction = (AdcInst_FOR) inst;

		// A FOR on the power rail has no operand: it falls back to the compiler's default
		// operand, as CALL's does, which the copy below takes.
		if (operand == null) {
			operand = owner.newEmptyOperand();
		}
		// The copy is written before the FOR and counted in the header and total sizes.
		copyStatement = new AdcRllStatement_COPYBYTE(owner,owner.newEmptyOperand(),operand,createOperand(1));
		
		final ContextStacks contextStacks = owner.contextStacks;
		// The FOR stays on the stack until its NEXT pops it; BRKs in between attach to it.
		contextStacks.stack.push(this); // To allow NEXT to find it...
		final int[] info = owner.programHandler.getRange();
		firstIndex = info[0];
		lastIndex = info[1];
		program = owner.programHandler.program;
		writeValue(2, forInstruction.getNumberOfCycles(),
				DataTypeSet.outputBitTypes, true);
		writeOutput(3, forInstruction.getPresentCount(),
				DataTypeSet.outputBitTypesExtended);
		reserveWorkArea(4);
		reserveWorkArea(5);
		// The counter operand at word 5 is shared with every BRK of this loop.
		counterOperand = createOperand(5);
	}

	@Override
	public final int getHeaderSize() {
		// NEXT jumps by this header size, so it must include the copy words.
		return super.getHeaderSize() + copyStatement.getTotalSize();
	}

	@Override
	public final int getTotalSize() {
		return super.getTotalSize() + copyStatement.getTotalSize();
	}

	@Override
	public final void write(IntWordList buffer) {
		copyStatement.write(buffer);
		super.write(buffer);
	}

	public int firstIndex;
	public int lastIndex;
	public AdcRllProgram program;
	AdcRllOperand counterOperand;

	private RllStatement copyStatement;
}
// END OF FILE
