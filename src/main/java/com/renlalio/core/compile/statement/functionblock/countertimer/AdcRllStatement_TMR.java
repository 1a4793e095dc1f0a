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

		setFunctionCode(1);
		setSourceOperand(2, condition, DataTypeSet.inputBitTypes);

		// The preset is always required.
		setOperandWithFlag(5, instruction.getPresetValue(), DataTypeSet.outputBitTypes, true);

		setWordValue(6, instruction.getResetAutomatically() == true ? 1 : 0);
		// The reset value is required only when the timer resets automatically.
		setOperandWithFlag(7, instruction.getResetValue(), DataTypeSet.outputBitTypesExtended, instruction
				.getResetAutomatically());
		// The time base is stored as given.
		setWordValue(8, instruction.getTimeBase());

		// Unlike CNT, all four outputs stay optional even when none is given.
		setOptionalOperand(9, instruction.getCurrentValue(), DataTypeSet.outputBitTypesExtended);
		setOptionalOperand(10, instruction.getEqPresetBit(), DataTypeSet.inputBitTypesExtended);
		setOptionalOperand(11, instruction.getLtPresetBit(), DataTypeSet.inputBitTypesExtended);
		setOptionalOperand(12, instruction.getGtPresetBit(), DataTypeSet.inputBitTypesExtended);
	}
}
