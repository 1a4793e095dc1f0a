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

		// Port 2 is never set here. Ports 3 and 4 both take port codes.
		setPortOperand(1, row, DataTypeSet.inputBitTypes);
		setPortCode(3);
		setPortCode(4);
		setPortDataIf(5, source.getAmount(), DataTypeSet.inputWordTypes, true);

		setOutputDataIf(6, source.getOutput(),
				DataTypeSet.outputBitTypesExtended, true);
		// The one-shot setting is encoded as 1 or 0.
		setPortValue(7, source.getOneShot() ? 1 : 0);
	}
}
