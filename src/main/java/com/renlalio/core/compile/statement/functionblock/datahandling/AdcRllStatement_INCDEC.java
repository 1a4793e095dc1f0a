/*
 * Compiles an INCDEC instruction: the rung row goes to port 1, ports 3 and 4 are reserved as work
 * areas, the amount goes to port 5, the output to port 6, and the one-shot setting to port 7 as 1
 * or 0.
 */
package com.renlalio.core.compile.statement.functionblock.datahandling;

import com.renlalio.common.model.instruction.AdcInst_INCDEC;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_INCDEC extends PortInstruction {
	public AdcRllStatement_INCDEC(AdcCompiler adc, AdcInstruction inst,
			AdcRllOperand row) {
		super(adc, "INCDEC", inst, row);
		AdcInst_INCDEC source = (AdcInst_INCDEC) inst;

		writeValue(1, row, DataTypeSet.inputBitTypes);
		reserveWorkArea(3);
		reserveWorkArea(4);
		writeValue(5, source.getAmount(), DataTypeSet.outputBitTypes, true);

		writeOutput(6, source.getOutput(),
				DataTypeSet.outputBitTypesExtended, true);
		writeValue(7, source.getOneShot() ? 1 : 0);
	}
}
