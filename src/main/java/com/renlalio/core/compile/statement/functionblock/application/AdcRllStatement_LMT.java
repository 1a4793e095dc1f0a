/*
 * Compiles LMT into seven slots: the input operand, the high and low limits, the value to limit,
 * two limit bits and the output.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_LMT;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_LMT  extends PortInstruction {
	public AdcRllStatement_LMT (AdcCompiler aCompiler,
		  AdcInstruction inst,
		  AdcRllOperand input)
  {
    super(aCompiler, "LMT", inst, input);
    AdcInst_LMT lmt = (AdcInst_LMT)inst;

    writeValue(1,input,DataTypeSet.inputBitTypes);
    writeValue(2,lmt.getHLimit(),DataTypeSet.outputBitTypes, true);
    writeValue(3,lmt.getLLimit(),DataTypeSet.outputBitTypes, true);
    writeValue(4,lmt.getInput(),DataTypeSet.outputBitTypes, true);
    // The limit-bit flags test the bits themselves. An absent high limit bit gives slot 5 a false
    // flag, while the limit values in slots 2 and 3 always pass true.
    writeOutput(5,lmt.getHLimitBit(),DataTypeSet.inputBitTypesExtended,lmt.getHLimitBit()!=null);
    writeOutput(6,lmt.getLLimitBit(),DataTypeSet.inputBitTypesExtended,lmt.getLLimitBit()!=null);
    // The output comes last at slot 7, after both limit bits.
    writeOutput(7,lmt.getOutput(),DataTypeSet.outputBitTypesExtended,true);
  }
}
