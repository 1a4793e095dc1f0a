/*
 * Compiles RMPGEN with a work area at slot 1 and the input operand at slot 2. Optional output
 * bounds go to slots 5 and 6, the ramp option, rate and soft time to slots 7 to 9, and the current
 * value and overflow bit to slots 10 and 11.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_RMPGEN;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_RMPGEN  extends PortInstruction {
	public AdcRllStatement_RMPGEN (AdcCompiler aCompiler,
									  AdcInstruction inst,
									  AdcRllOperand input)
	  {
	    super(aCompiler, "RMPGEN", inst, input);
	    AdcInst_RMPGEN rmpgen = (AdcInst_RMPGEN)inst;

	    reserveWorkArea(1);
	    writeValue(2,input,DataTypeSet.inputBitTypes);
	    // Reading the option once keeps slot 7's 1 or 0 and slot 9's flag in step: an option of
	    // true gives 1 and a true flag.
	    boolean rampOption = rmpgen.getRampOption();
	    // Slots 3 and 4 are not written. Each bound passes true only when present, so a null
	    // minimum still reaches writeValue, with false.
	    writeValue(5,rmpgen.getMinOutputValue(),DataTypeSet.outputBitTypes,rmpgen.getMinOutputValue()!=null);
	    writeValue(6,rmpgen.getMaxOutputValue(),DataTypeSet.outputBitTypes,rmpgen.getMaxOutputValue()!=null);
	    writeValue(7,rampOption? 1 : 0);
	    writeValue(8,rmpgen.getCountRampRate(),DataTypeSet.outputBitTypes,true);
	    writeValue(9,rmpgen.getCountRampSoftTime(),DataTypeSet.outputBitTypes,rampOption);
	    writeOutput(10,rmpgen.getCurrentValue(),DataTypeSet.outputBitTypesExtended,true);
	    // The overflow bit uses the extended input type set and passes no flag.
	    writeOutput(11,rmpgen.getOverflowBit(),DataTypeSet.inputBitTypesExtended);
	  }
}
