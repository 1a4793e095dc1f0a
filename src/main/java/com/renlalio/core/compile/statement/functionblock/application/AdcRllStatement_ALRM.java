/*
 * Compiles the ALRM block into ten slots: the input operand, the monitored value, four alarm
 * levels and four output bits, in that order.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_ALRM;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_ALRM  extends PortInstruction {
	public AdcRllStatement_ALRM (AdcCompiler aCompiler,
							  AdcInstruction inst,
							  AdcRllOperand input)
	  {
	    super(aCompiler, "ALRM", inst, input);
	    AdcInst_ALRM alrm = (AdcInst_ALRM)inst;

	    writeValue(1,input,DataTypeSet.inputBitTypes);
	    writeValue(2,alrm.getInput(),DataTypeSet.outputBitTypes,true);
	    // The four level slots are written with no flag, unlike the monitored value in slot 2,
	    // which passes true.
	    writeValue(3,alrm.getHhLevel(),DataTypeSet.outputBitTypes);
	    writeValue(4,alrm.getHLevel(),DataTypeSet.outputBitTypes);
	    writeValue(5,alrm.getLLevel(),DataTypeSet.outputBitTypes);
	    writeValue(6,alrm.getLlLevel(),DataTypeSet.outputBitTypes);
	    // Each output bit's flag follows its paired level. With only the HH and L levels set,
	    // slots 7 and 9 pass true and slots 8 and 10 pass false.
	    writeOutput(7,alrm.getHhBit(),DataTypeSet.inputBitTypesExtended,alrm.getHhLevel()!=null);
	    writeOutput(8,alrm.getHBit(),DataTypeSet.inputBitTypesExtended,alrm.getHLevel()!=null);
	    writeOutput(9,alrm.getLBit(),DataTypeSet.inputBitTypesExtended,alrm.getLLevel()!=null);
	    writeOutput(10,alrm.getLlBit(),DataTypeSet.inputBitTypesExtended,alrm.getLlLevel()!=null);
	  }
}
