/*
 * Compiles LALRM into slot 1 and slots 4 to 10; slots 2 and 3 are not written by this constructor.
 * The high and low learn-enable operands are not written themselves, but they decide the flags of
 * their value and bit slots.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_LALRM;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_LALRM  extends PortInstruction {
	public AdcRllStatement_LALRM (AdcCompiler aCompiler,
		  AdcInstruction inst,
		  AdcRllOperand input)
  {
    super(aCompiler, "LALRM", inst, input);
    AdcInst_LALRM lalrm = (AdcInst_LALRM)inst;

    writeValue(1,input,DataTypeSet.inputBitTypes);
    // Example: with a high learn enable but no low one, slots 4 and 7 pass true and slots 5 and 8
    // pass false.
    writeValue(4,lalrm.getHValue(),DataTypeSet.outputBitTypes,lalrm.getHLearnEnable()!=null);
    writeValue(5,lalrm.getLValue(),DataTypeSet.outputBitTypes,lalrm.getLLearnEnable()!=null);
    writeValue(6,lalrm.getInput(),DataTypeSet.outputBitTypes,true);
    writeOutput(7,lalrm.getHBit(),DataTypeSet.inputBitTypesExtended,lalrm.getHLearnEnable()!=null);
    writeOutput(8,lalrm.getLBit(),DataTypeSet.inputBitTypesExtended,lalrm.getLLearnEnable()!=null);
    // The learn operands in slots 9 and 10 use the extended output type set and pass no flag.
    writeOutput(9,lalrm.getHLearn(),DataTypeSet.outputBitTypesExtended);
    writeOutput(10,lalrm.getLLearn(),DataTypeSet.outputBitTypesExtended);
  }
}
