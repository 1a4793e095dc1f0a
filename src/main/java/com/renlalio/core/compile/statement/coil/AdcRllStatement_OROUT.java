/*
 * Compiles an OROUT model in one of two layouts. A plain OROUT puts the rung operand in slot 1,
 * the data operand as a value in slot 2 and as an output in slot 3. A one-shot ORONE reserves a
 * work word first, so each of these moves up one slot.
 */
package com.renlalio.core.compile.statement.coil;

import com.renlalio.common.model.instruction.AdcInst_OROUT;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.NoOperandInstruction;

public class AdcRllStatement_OROUT extends NoOperandInstruction {
	public AdcRllStatement_OROUT(AdcCompiler compiler, AdcInstruction model,
			AdcRllOperand operand) {
		super(compiler, "OROUT", model, operand);
		AdcInst_OROUT instruction = (AdcInst_OROUT) model;		
		// The one-shot flag picks the name and layout. For example, the output written at slot 3
		// in the plain form is written at slot 4 in the ORONE form.
		if (instruction.getOneShot()) {
			this.name = "ORONE";
			this.reserveWorkArea(1);
			this.writeValue(2, operand, DataTypeSet.inputBitTypes);
			// The same model operand is written twice, first as a value and then, on the next
			// line, as an output.
			this.writeValue(3, model.getOperand());			
			this.writeOutput(4, model.getOperand(),
					DataTypeSet.inputBitTypesExtended);	
		} else {
			this.writeValue(1, operand, DataTypeSet.inputBitTypes);
			this.writeValue(2, model.getOperand());
			this.writeOutput(3, model.getOperand(),
					DataTypeSet.inputBitTypesExtended);			
		}
	}
}
