/*
 * Compiles SCALE into seven slots: the input operand, the input range maximum and minimum, the
 * output range maximum and minimum, the value to scale, and the result.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_SCALE;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_SCALE  extends PortInstruction {
	public AdcRllStatement_SCALE(AdcCompiler aCompiler,
									AdcInstruction inst,
									AdcRllOperand input)
	{
		super(aCompiler, "SCALE", inst, input);
		AdcInst_SCALE scale = (AdcInst_SCALE)inst;

		writeValue(1,input,DataTypeSet.inputBitTypes);
		// Each range bound passes true. Maxima come before minima, so slot 2 is the input maximum
		// and slot 3 the input minimum.
		writeValue(2,scale.getInputMax(),DataTypeSet.outputBitTypes,true);
		writeValue(3,scale.getInputMin(),DataTypeSet.outputBitTypes,true);
		writeValue(4,scale.getOutputMax(),DataTypeSet.outputBitTypes,true);
		writeValue(5,scale.getOutputMin(),DataTypeSet.outputBitTypes,true);
		writeValue(6,scale.getInput(),DataTypeSet.outputBitTypes,true);
		writeOutput(7,scale.getOutput(),DataTypeSet.outputBitTypesExtended,true);
	}
}
