/*
 * Lays out a counter statement's port words: the rung condition in word 2, the preset in word 4,
 * the current value and done bit in words 5 and 6, and the one-shot flag in word 7.
 */
package com.renlalio.core.compile.statement.functionblock.countertimer;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_SCNT;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_SCNT extends PortInstruction {

	public AdcRllStatement_SCNT(AdcCompiler compiler, AdcInstruction instr, AdcRllOperand condition) {
		super(compiler, "SCNT", instr, condition);

		AdcInst_SCNT instruction = (AdcInst_SCNT) instr;

		reserveWorkArea(1);
		writeValue(2, condition, DataTypeSet.inputBitTypes);

		writeValue(4, instruction.getPresetValue(), DataTypeSet.outputBitTypes, true);
		AdcDataOperand cv = instruction.getCurrentValue();
		AdcDataOperand db = instruction.getDoneBit();

		// Either the current value or the done bit may be omitted, not both
		writeOptional(5, cv, DataTypeSet.outputBitTypesExtended, db == null);
		writeOptional(6, db, DataTypeSet.inputBitTypesExtended, cv == null);
		writeValue(7, instruction.getOneShot() == true ? 1 : 0);
	}
}
