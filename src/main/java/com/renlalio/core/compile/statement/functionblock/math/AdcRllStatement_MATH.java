/*
 * Encodes a MATH instruction. The rung input goes to slot 3 and the overflow bit to slot 4, and
 * the formula is parsed into a list of statement emitters whose code starts at slot 7. The code
 * words are followed by one instruction count per emitter. Slot 5 holds the code word total, slot
 * 6 the emitter count and slot 1 the block length.
 */
package com.renlalio.core.compile.statement.functionblock.math;

import com.renlalio.common.model.instruction.AdcInst_MATH;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Vector;

import unnamed.DataTypeSet;
import unnamed.MathExpressionParser;
import unnamed.MathStatementEmitter;
import unnamed.PortInstruction;

// ################################################################
//	Class:	AdcRllStatement_MATH
//	Purpose:	create MATH instruction
// ################################################################
/**
 * The base advanced math instruction class.
 */
public class AdcRllStatement_MATH extends PortInstruction {
	private MathExpressionParser formulaParser;

	public AdcRllStatement_MATH(AdcCompiler owner, AdcInstruction inst,
			AdcRllOperand parentOp) {
		super(owner, "MATH", inst, parentOp);
		AdcInst_MATH mathInstruction = (AdcInst_MATH) inst;
		reserveWorkArea(2);
		writeValue(3, parentOp, DataTypeSet.inputBitTypes);
		// checkNullTag gets true when the instruction has no output operand.
		checkNullTag(mathInstruction.getOutput() == null);
		writeOutput(4, mathInstruction.getOverflowBit(),
				DataTypeSet.inputBitTypesExtended);

		formulaParser = new MathExpressionParser(mathInstruction.getParserFormula(), this,
				mathInstruction.getOutput());

		// build up formula

		int totalInstrWords = 0;
		// The same array goes to every emitCode call, and its first element starts at slot 7,
		// where the formula code begins.
		final int[] instrOffset = { 7, 0 };
		final Vector stmtEmitters = formulaParser.collectOperands();
		for (int i = 0; i < stmtEmitters.size(); i++)
			totalInstrWords += ((MathStatementEmitter) stmtEmitters.get(i)).emitCode(instrOffset);
		// The total must be known before the per-emitter counts can be placed, which is why the
		// emitters are walked twice.
		writeValue(5, totalInstrWords);
		// The counts sit directly after the code. With 10 code words and 3 emitters they go to
		// slots 17, 18 and 19.
		for (int i = 0; i < stmtEmitters.size(); i++)
			writeValue(7 + totalInstrWords + i, ((MathStatementEmitter) stmtEmitters
					.get(i)).getInstructionCount());
		writeValue(6, stmtEmitters.size());
		// The length is (code words + 6 + emitter count) shifted left by two. For 10 and 3 that is
		// 19 << 2 = 76.
		writeValue(1, (totalInstrWords + 6 + stmtEmitters.size()) << 2);

	}
}
// END OF FILE
