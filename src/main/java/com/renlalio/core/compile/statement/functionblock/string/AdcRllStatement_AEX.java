/*
 * Lays out an AEX statement in ports 1 to 7: reserved work area, coil, source tag, index, byte
 * count, swap type and destination tag. The swap type is written as a plain value with no type
 * set, while the destination accepts the extended word-input types.
 */
package com.renlalio.core.compile.statement.functionblock.string;

import com.renlalio.common.model.instruction.AdcInst_AEX;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_AEX extends PortInstruction
{

	/**
	 * Constractor
	 * 
	 */
	public AdcRllStatement_AEX (
		AdcCompiler cpmpiler,
		AdcInstruction inst,
		AdcRllOperand coil)
	{
		super (cpmpiler, "AEX", inst, coil);		

		// Variable
		AdcInst_AEX node = (AdcInst_AEX) inst;

		int iPortCount = 1;
		reserveWorkArea (iPortCount++); // Reserved

		writeValue (iPortCount++, coil, DataTypeSet.inputBitTypes);

		// Strings
		writeValue (iPortCount++, node.getSourceTag(), DataTypeSet.wordInputTypes, true);
		writeValue (iPortCount++, node.getIndexNumber(), DataTypeSet.outputBitTypes, true);
		writeValue (iPortCount++, node.getNumberOfBytes(), DataTypeSet.outputBitTypes, true);
		writeValue (iPortCount++, node.getSwapType());
		writeValue (iPortCount++, node.getDestTag(), DataTypeSet.wordInputTypesExtended, true);
	}

}
