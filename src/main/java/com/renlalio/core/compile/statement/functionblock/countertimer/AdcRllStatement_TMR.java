/*
 * Lays out a timer statement's port words from the instruction: the rung condition in word 2, the
 * preset, auto-reset flag, reset value and time base in words 5 to 8, then the current value and
 * the equal, less-than and greater-than bits in words 9 to 12.
 */
package com.renlalio.core.compile.statement.functionblock.countertimer;

import com.renlalio.common.model.instruction.AdcInst_TMR;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_TMR extends PortInstruction {

	public AdcRllStatement_TMR(AdcCompiler compiler, AdcInstruction instr, AdcRllOperand condition) {
		super(compiler, "TMR", instr, condition);

		AdcInst_TMR instruction = (AdcInst_TMR) instr;

		reserveWorkArea(1);
		writeValue(2, condition, DataTypeSet.inputBitTypes);

		writeValue(5, instruction.getPresetValue(), DataTypeSet.outputBitTypes, true);

		writeValue(6, instruction.getResetAutomatically() == true ? 1 : 0);
		writeValue(7, instruction.getResetValue(), DataTypeSet.outputBitTypesExtended, instruction
				.getResetAutomatically());
		// The time base is written as a plain value, with no data-type set.
		writeValue(8, instruction.getTimeBase());

		// Unlike CNT, the current value goes through writeValue rather than writeOptional, and no
		// one-shot word is written.
		writeValue(9, instruction.getCurrentValue(), DataTypeSet.outputBitTypesExtended);
		writeValue(10, instruction.getEqPresetBit(), DataTypeSet.inputBitTypesExtended);
		writeValue(11, instruction.getLtPresetBit(), DataTypeSet.inputBitTypesExtended);
		writeValue(12, instruction.getGtPresetBit(), DataTypeSet.inputBitTypesExtended);
	}
}
