/*
 * Lays out a counter statement's port words from the instruction: word 2 holds the rung condition,
 * words 5 to 7 the preset and reset settings, words 8 to 11 the current value and the three
 * comparison bits, and word 12 the one-shot flag.
 */
package com.renlalio.core.compile.statement.functionblock.countertimer;

import com.renlalio.common.model.instruction.AdcInst_CNT;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_CNT extends PortInstruction {

	public AdcRllStatement_CNT(AdcCompiler compiler, AdcInstruction instr, AdcRllOperand condition) {
		super(compiler, "CNT", instr, condition);

		AdcInst_CNT instruction = (AdcInst_CNT) instr;

		reserveWorkArea(1);
		writeValue(2, condition, DataTypeSet.inputBitTypes);

		writeValue(5, instruction.getPresetValue(), DataTypeSet.outputBitTypes, true);
		writeValue(6, instruction.getResetAutomatically() == true ? 1 : 0);
		// The reset value's final argument follows the auto-reset setting, the same flag stored as
		// 1 or 0 in word 6.
		writeValue(7, instruction.getResetValue(), DataTypeSet.outputBitTypesExtended, instruction
				.getResetAutomatically());

		// The current value is required when no other output is given
		boolean cv = instruction.getCurrentValue() == null;
		boolean eq = instruction.getEqPresetBit() == null;
		boolean lt = instruction.getLtPresetBit() == null;
		boolean gt = instruction.getGtPresetBit() == null;

		// The last argument is true only when all four outputs are null; a counter with just an
		// equal bit passes false.
		writeOptional(8, instruction.getCurrentValue(), DataTypeSet.outputBitTypesExtended, cv & eq & lt & gt);
		writeValue(9, instruction.getEqPresetBit(), DataTypeSet.inputBitTypesExtended);
		writeValue(10, instruction.getLtPresetBit(), DataTypeSet.inputBitTypesExtended);
		writeValue(11, instruction.getGtPresetBit(), DataTypeSet.inputBitTypesExtended);
		writeValue(12, instruction.getOneShot() == true ? 1 : 0);
	}
}
