/*
 * Lays out the AIRDEN function block's operand slots for the compiler. The mnemonic goes to
 * PortInstruction, then the input operand, getTempF, barometer and temperature fill slots 1 to 4,
 * and the output fills slot 5 through writeOutput.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_AIRDEN;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_AIRDEN extends PortInstruction {
	public AdcRllStatement_AIRDEN(AdcCompiler aCompiler,
									AdcInstruction inst,
									AdcRllOperand input)
	{
		super(aCompiler, "AIRDEN", inst, input);
		AdcInst_AIRDEN airden = (AdcInst_AIRDEN)inst;

		writeValue(1,input,DataTypeSet.inputBitTypes);
		// Slot 2 takes the plain getTempF value through the writeValue overload with no type set,
		// unlike every other slot here.
		writeValue(2,airden.getTempF());
		writeValue(3,airden.getBarometer(),DataTypeSet.outputBitTypes,true);
		writeValue(4,airden.getTemperature(),DataTypeSet.outputBitTypes,true);
		writeOutput(5,airden.getOutputValue(),DataTypeSet.outputBitTypesExtended,true);
	}
}
