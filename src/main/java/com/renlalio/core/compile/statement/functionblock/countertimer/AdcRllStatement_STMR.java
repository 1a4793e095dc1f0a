/*
 * Lays out a timer statement's port words: the rung condition in word 2, then the preset, current
 * value and done bit one word lower than in SCNT, with no one-shot flag.
 */
package com.renlalio.core.compile.statement.functionblock.countertimer;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_STMR;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_STMR extends PortInstruction {

	public AdcRllStatement_STMR(AdcCompiler compiler, AdcInstruction instr, AdcRllOperand condition) {
		super(compiler, "STMR", instr, condition);

		AdcInst_STMR instruction = (AdcInst_STMR) instr;

		reserveWorkArea(1);
		writeValue(2, condition, DataTypeSet.inputBitTypes);

		writeValue(3, instruction.getPresetValue(), DataTypeSet.outputBitTypes, true);
		AdcDataOperand cv = instruction.getCurrentValue();
		AdcDataOperand db = instruction.getDoneBit();

		// Either the current value or the done bit may be omitted, not both
		writeOptional(4, cv, DataTypeSet.outputBitTypesExtended, db == null);
		writeOptional(5, db, DataTypeSet.inputBitTypesExtended, cv == null);
	}
}
