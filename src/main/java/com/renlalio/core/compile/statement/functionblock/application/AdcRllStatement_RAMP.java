/*
 * Compiles RAMP with a work area at slot 1. The input operand, first derivative parameter, S-curve
 * option, second derivative parameter, input value and output then fill slots 2 to 7.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_RAMP;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_RAMP  extends PortInstruction {
	public AdcRllStatement_RAMP (AdcCompiler aCompiler,
		  AdcInstruction inst,
		  AdcRllOperand input)
  {
    super(aCompiler, "RAMP", inst, input);
    AdcInst_RAMP ramp = (AdcInst_RAMP)inst;

    reserveWorkArea(1);
    writeValue(2,input,DataTypeSet.inputBitTypes);
    writeValue(3,ramp.getFirstDerivativeParameter(),DataTypeSet.outputBitTypes,true);
    // The boolean option is stored as an integer, and the same option is the flag for slot 5. With
    // S-curve on, slot 4 holds 1 and slot 5 passes true; with it off, slot 4 holds 0 and slot 5
    // passes false.
    writeValue(4,ramp.getSCurveOption()? 1:0);
    writeValue(5,ramp.getSecondDerivativeParameter(),DataTypeSet.outputBitTypes,ramp.getSCurveOption());
    writeValue(6,ramp.getInput(),DataTypeSet.outputBitTypes,true);
    writeOutput(7,ramp.getOutput(),DataTypeSet.outputBitTypesExtended,true);
  }
}
