/*
 * Lays out an ACMP statement: a reserved work area on port 1, the coil on port 2, the two string
 * inputs on ports 3 and 4, the character count on port 5 and the output on port 6. Every operand
 * after the coil is written with the trailing argument true.
 */
package com.renlalio.core.compile.statement.functionblock.string;

import com.renlalio.common.model.instruction.AdcInst_ACMP;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_ACMP extends PortInstruction
{

	/**
	 * Constractor
	 * 
	 */
	public AdcRllStatement_ACMP (
		AdcCompiler cpmpiler,
		AdcInstruction inst,
		AdcRllOperand coil)
	{
		super (cpmpiler, "ACMP", inst, coil);		

		// Variable
		AdcInst_ACMP node = (AdcInst_ACMP) inst;

		int iPortCount = 1;
		reserveWorkArea (iPortCount++); // Reserved

		writeValue (iPortCount++, coil, DataTypeSet.inputBitTypes);

		// Strings
		writeValue (iPortCount++, node.getString1Input(), DataTypeSet.wordInputTypes, true);
		writeValue (iPortCount++, node.getString2Input(), DataTypeSet.wordInputTypes, true);
		writeValue (iPortCount++, node.getNumberOfChars(), DataTypeSet.outputBitTypes, true);
		writeValue (iPortCount++, node.getOutputValue(), DataTypeSet.inputBitTypesExtended, true);
	}

}
