/*
 * Lays out a CPC statement: reserved work area on port 1, coil on port 2, copy type on port 3, and
 * source and destination tags on ports 4 and 5.
 */
package com.renlalio.core.compile.statement.functionblock.string;

import com.renlalio.common.model.instruction.AdcInst_CPC;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_CPC extends PortInstruction
{

	/**
	 * Constractor
	 * 
	 */
	public AdcRllStatement_CPC (
		AdcCompiler cpmpiler,
		AdcInstruction inst,
		AdcRllOperand coil)
	{
		super (cpmpiler, "CPC", inst, coil);		

		// Variable
		AdcInst_CPC node = (AdcInst_CPC) inst;

		int iPortCount = 1;
		reserveWorkArea (iPortCount++); // Reserved

		writeValue (iPortCount++, coil, DataTypeSet.inputBitTypes);

		// Conversion type and Tags
		writeValue (iPortCount++, node.getCopyType());
		// The copy type picks the allowed types. With 0 the source is a word-input tag and the
		// destination a real tag; any other value swaps them, copying a real source to a
		// word-input destination.
		if (node.getCopyType() == 0)
		{
			writeValue (iPortCount++, node.getSourceTag(), DataTypeSet.wordInputTypes, true);
			writeValue (iPortCount++, node.getDestTag(), DataTypeSet.realTypesExtended, true);
		} else
		{
			writeValue (iPortCount++, node.getSourceTag(), DataTypeSet.realTypesExtended, true);
			writeValue (iPortCount++, node.getDestTag(), DataTypeSet.wordInputTypesExtended, true);
		}
	}

}
