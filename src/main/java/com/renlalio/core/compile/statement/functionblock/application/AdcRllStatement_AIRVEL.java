/*
 * Builds the AIRVEL block's slot layout: the input operand goes to slot 1, air density and input
 * velocity to slots 2 and 3, and the output velocity to slot 4 through writeOutput.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_AIRVEL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_AIRVEL  extends PortInstruction {
	public AdcRllStatement_AIRVEL (AdcCompiler aCompiler,
									  AdcInstruction inst,
									  AdcRllOperand input)
	  {
	    super(aCompiler, "AIRVEL", inst, input);
	    // The cast throws ClassCastException if the compiler passes any other instruction kind.
	    AdcInst_AIRVEL airvel = (AdcInst_AIRVEL)inst;

	    writeValue(1,input,DataTypeSet.inputBitTypes);
	    writeValue(2,airvel.getAirDensity(),DataTypeSet.outputBitTypes,true);
	    writeValue(3,airvel.getInputVelocity(),DataTypeSet.outputBitTypes,true);
	    writeOutput(4,airvel.getOutputVelocity(),DataTypeSet.outputBitTypesExtended,true);
	  }
}
