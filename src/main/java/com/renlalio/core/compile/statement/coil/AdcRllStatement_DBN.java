/*
 * Compiles a DBN model into a statement with a one-word work area in slot 1, the rung operand in
 * slot 2, the debounce on and off times in slots 3 and 4, and the output operand in slot 5.
 */
package com.renlalio.core.compile.statement.coil;

import com.renlalio.common.model.instruction.AdcInst_DBN;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.NoOperandInstruction;

public class AdcRllStatement_DBN extends NoOperandInstruction {
	public AdcRllStatement_DBN(AdcCompiler compiler, AdcInstruction model,
			AdcRllOperand operand) {
		super(compiler, "DBN", model, operand);
		// The cast requires the model to be an AdcInst_DBN, otherwise construction fails with
		// ClassCastException.
		AdcInst_DBN instruction = (AdcInst_DBN) model;
		// Because slot 1 is the work area, the operands begin at slot 2.
		this.reserveWorkArea(1);
		this.writeValue(2, operand, DataTypeSet.inputBitTypes);
		this.writeValue(3, instruction.getDebounceOnTime());
		this.writeValue(4, instruction.getDebounceOffTime());
		this.writeOutput(5, instruction.getOperand(),
				DataTypeSet.inputBitTypesExtended);
	}
}
