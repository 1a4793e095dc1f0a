/*
 * Compiles LEADLAG by reserving slot 1 as a work area, then writing the input operand, input
 * value, lead gain, lag gain and output into slots 2 to 6.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_LEADLAG;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_LEADLAG  extends PortInstruction {
	public AdcRllStatement_LEADLAG (AdcCompiler aCompiler,
		  AdcInstruction inst,
		  AdcRllOperand input)
  {
    super(aCompiler, "LEADLAG", inst, input);
    AdcInst_LEADLAG leadlag = (AdcInst_LEADLAG)inst;

    reserveWorkArea(1);
    writeValue(2,input,DataTypeSet.inputBitTypes);
    writeValue(3,leadlag.getInputValue(),DataTypeSet.outputBitTypes, true);
    // The lead gain is the only value written without the flag, whereas the lag gain in slot 5
    // passes true.
    writeValue(4,leadlag.getLeadGain(),DataTypeSet.outputBitTypes);
    writeValue(5,leadlag.getLagGain(),DataTypeSet.outputBitTypes, true);
    writeOutput(6,leadlag.getOutputValue(),DataTypeSet.outputBitTypesExtended,true);
  }
}
