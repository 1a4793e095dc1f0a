/*
 * Lays out an SLEN statement on three ports with no reserved work area: the coil on port 1, the
 * input string on port 2 and the output value on port 3, both operands written with the trailing
 * argument true.
 */
package com.renlalio.core.compile.statement.functionblock.string;

import com.renlalio.common.model.instruction.AdcInst_SLEN;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_SLEN extends PortInstruction
{

	/**
	 * Constractor
	 * 
	 */
	public AdcRllStatement_SLEN (
		AdcCompiler cpmpiler,
		AdcInstruction inst,
		AdcRllOperand coil)
	{
		super (cpmpiler, "SLEN", inst, coil);		

		// Variable
		AdcInst_SLEN node = (AdcInst_SLEN) inst;

		int iPortCount = 1;
		writeValue (iPortCount++, coil, DataTypeSet.inputBitTypes);
		writeValue (iPortCount++, node.getInputValue(), DataTypeSet.wordInputTypes, true);
		writeValue (iPortCount++, node.getOutputValue(), DataTypeSet.outputBitTypesExtended, true);
	}

}
