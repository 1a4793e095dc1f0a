/*
 * Compiles a LOGICB instruction into three port values: the rung row at port 1, the compare type
 * at port 3 and the bit output at port 4.
 */
package com.renlalio.core.compile.statement.functionblock.datahandling;

import com.renlalio.common.model.instruction.AdcInst_LOGICB;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_LOGICB extends PortInstruction {

	public AdcRllStatement_LOGICB(AdcCompiler adc, AdcInstruction inst,
			AdcRllOperand row) {
		super(adc, "LOGICB", inst, row);

		final AdcInst_LOGICB sourceInst = (AdcInst_LOGICB) inst;
		// No input operands are read from the instruction; only its compare type and its output
		// are used.
		writeValue(1, row, DataTypeSet.inputBitTypes);

		// port 2 is not used
		writeValue(3, sourceInst.getCompareType());

		writeOutput(4, sourceInst.getOutput(),
				DataTypeSet.inputBitTypesExtended, true);
	}
}
