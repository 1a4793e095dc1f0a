/*
 * Compiles a CMP instruction: the rung row goes to port 1, the two compared inputs go to ports 2
 * and 3, and the greater, equal and less result operands go to ports 4, 5 and 6.
 */
package com.renlalio.core.compile.statement.functionblock.datahandling;

import com.renlalio.common.model.instruction.AdcInst_CMP;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_CMP extends PortInstruction {
	public AdcRllStatement_CMP(AdcCompiler adc, AdcInstruction inst,
			AdcRllOperand row) {
		super(adc, "CMP", inst, row);

		AdcInst_CMP sourceInst = (AdcInst_CMP) inst;

		writeValue(1, row, DataTypeSet.inputBitTypes);

		writeValue(2, sourceInst.getInput1(), DataTypeSet.inputGroup, true);
		writeValue(3, sourceInst.getInput2(), DataTypeSet.inputGroup, true);

		// Each result's flag is true exactly when that operand is non-null, so the three outputs
		// are flagged independently.
		writeOutput(4, sourceInst.getGtOperand(),
				DataTypeSet.inputBitTypesExtended, sourceInst.getGtOperand() != null);
		writeOutput(5, sourceInst.getEqOperand(),
				DataTypeSet.inputBitTypesExtended, sourceInst.getEqOperand() != null);
		writeOutput(6, sourceInst.getLtOperand(),
				DataTypeSet.inputBitTypesExtended, sourceInst.getLtOperand() != null);
	}

}
