/*
 * Lays out a DSTR statement through the name-taking PKS constructor, so the PKS port layout does
 * not run here. It writes the coil on port 1, a work area on port 2, the destination string on
 * port 4 and a data count of 0 on port 3. Ports 5 to 20 get null operands and ports 21 to 36 get
 * 0.
 */
package com.renlalio.core.compile.statement.functionblock.string;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_DSTR;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DataTypeSet;

public class AdcRllStatement_DSTR extends AdcRllStatement_PKS
{
	/**
	 * Static lookup from keys 0 to 4: 0 and 4 map to themselves, 1 to 3, 2 to 1 and 3 to 2.
	 */
	private static HashMap codeMap = new HashMap();
	static
	{
		codeMap.put(new Integer(0), new Integer(0));
		codeMap.put(new Integer(1), new Integer(3));
		codeMap.put(new Integer(2), new Integer(1));
		codeMap.put(new Integer(3), new Integer(2));
		codeMap.put(new Integer(4), new Integer(4));
	}

	/**
	 * Constractor
	 */
	public AdcRllStatement_DSTR (
		AdcCompiler compiler,
		AdcInstruction inst,
		AdcRllOperand coil)
	{
		super (compiler, "DSTR", inst, coil);
	
		AdcInst_DSTR node = (AdcInst_DSTR) inst;

		// Execution Control
		int iPortCount = 1;
		writeValue (iPortCount++, coil, DataTypeSet.inputBitTypes);
		reserveWorkArea(iPortCount++);

		// --- Variable ---
		writeValue (4, node.getDestString(), DataTypeSet.wordInputTypesExtended, true);

		node.getPrecisions();
		node.getDelimiters();
		node.getDigits();
		ArrayList tags = node.getSrcTags();
		int len = tags.size();
		for(int i = 0; i < 16; i++)
		{
			if(i >= len) break;

			tags.get(i);
		}

		// Number of data
		writeValue(3, 0);

		// Src Tag Precision Length and others
		for(int i = 0; i < 16; i++)
		{
			writeValue (i + 5, (AdcDataOperand) null, DataTypeSet.outputBitTypes);
			writeValue (i + 21, 0);
		}
	}	
}
