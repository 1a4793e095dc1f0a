/*
 * Compiles AVGC by reserving slot 1 as a work area, then writing the input operand, averaging
 * constant, value to average and output into slots 2 to 5.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_AVGC;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_AVGC  extends PortInstruction {
	public AdcRllStatement_AVGC (AdcCompiler aCompiler,
		  AdcInstruction inst,
		  AdcRllOperand input)
  {
    super(aCompiler, "AVGC", inst, input);
    AdcInst_AVGC avgc = (AdcInst_AVGC)inst;

    // Reserving first is what moves the input operand to slot 2, because slot 1 belongs to the
    // work area.
    reserveWorkArea(1);
    writeValue(2,input,DataTypeSet.inputBitTypes);
    writeValue(3,avgc.getAverageConstant(),DataTypeSet.outputBitTypes);
    writeValue(4,avgc.getInput(),DataTypeSet.outputBitTypes, true);
    writeOutput(5,avgc.getOutput(),DataTypeSet.outputBitTypesExtended,true);
  }
}
