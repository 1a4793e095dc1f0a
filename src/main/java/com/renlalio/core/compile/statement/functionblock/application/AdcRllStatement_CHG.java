/*
 * Compiles CHG with a one-slot work area at slot 1, followed by the input operand, sample rate,
 * monitored input and output in slots 2 to 5.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_CHG;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_CHG  extends PortInstruction {
	public AdcRllStatement_CHG (AdcCompiler aCompiler,
		  AdcInstruction inst,
		  AdcRllOperand input)
  {
    super(aCompiler, "CHG", inst, input);
    AdcInst_CHG chg = (AdcInst_CHG)inst;

    reserveWorkArea(1);
    writeValue(2,input,DataTypeSet.inputBitTypes);
    // Unlike AVGC's averaging constant, the sample rate here is written with the flag set to true.
    writeValue(3,chg.getSampleRate(),DataTypeSet.outputBitTypes, true);
    writeValue(4,chg.getInput(),DataTypeSet.outputBitTypes, true);
    writeOutput(5,chg.getOutput(),DataTypeSet.outputBitTypesExtended,true);
  }
}
