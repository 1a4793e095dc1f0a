/*
 * Lays out an UNPKS statement that splits one source string into up to 16 output tags. Port 1 is
 * reserved, port 2 holds the coil, port 4 the source string, ports 5 to 20 the outputs and 21 to
 * 36 their integer lengths. Port 3 receives the entry count after the loop, and leftover slots are
 * cleared.
 */
package com.renlalio.core.compile.statement.functionblock.string;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_UNPKS;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Vector;

import unnamed.CompilerException;
import unnamed.DataTypeSet;

public class AdcRllStatement_UNPKS extends AdcRllStatement_PKS
{

	/**
	 * Constractor
	 * 
	 */
	public AdcRllStatement_UNPKS (
		AdcCompiler cpmpiler,
		String ins_name,
		AdcInstruction inst,
		AdcRllOperand coil)
	{
		// Passes only the name to the base class; STRD uses it.
		super (cpmpiler, ins_name, inst, coil);		
	}

	/**
	 * Constractor
	 * 
	 */
	public AdcRllStatement_UNPKS (
		AdcCompiler cpmpiler,
		AdcInstruction inst,
		AdcRllOperand coil)
	{
		// Calls the name-taking PKS constructor, so the PKS packing layout is skipped.
		super (cpmpiler, "UNPKS", inst, coil);		
	
		AdcInst_UNPKS node = (AdcInst_UNPKS) inst;

		// Execution Control
		int iPortCount = 1;
		reserveWorkArea(iPortCount++);
		writeValue (iPortCount++, coil, DataTypeSet.inputBitTypes);

		// --- Variable ---
		writeValue (4, node.getSrcString(), DataTypeSet.wordInputTypes, true);

		// Output Tag and Length
		//		port   5 - 20
		// 		length 21 - 36
		Vector tags = node.getOutputValues();
		Vector lenTags = node.getOutputLength();

		int sumLen = 0;
		int len = tags.size();
		int dataNum = 0;
		AdcDataOperand dop = null;

		for(int i = 0; i < 16; i++)
		{
			if(i >= len) break;
			dop = (AdcDataOperand) tags.get(i);
			dop = node.validateDataOperand (dop);

			int iLength = 0;
			// Lengths are plain integers; a null or short list gives 0 for the missing entries.
			if (lenTags != null && i < lenTags.size())
			{
				iLength = ((Integer) lenTags.get(i)).intValue();
			}
			
			writeValue (dataNum + 5, dop, DataTypeSet.outputAllGroup);
			writeValue (dataNum + 21, iLength);
			sumLen += (iLength > 0)? iLength : 0;
			dataNum ++;
		}

		// Check if sum length exceeds source string maximum length
		int srcStringLen = node.getSrcStringLength();
		// Every positive length counts: lengths 8, 8 and 4 against a source length of 16 sum to 20
		// and throw.
		if(sumLen > srcStringLen)
		{
			throw new CompilerException("TOTAL_LENGTH_TOO_LONG", "unpack", sumLen, srcStringLen);
		}

		// +--------------------------------------------------+
		// Set unused ports
		// +--------------------------------------------------+
		
		// Number of data
		writeValue(3, dataNum);
		
		// Output Tag and Length
		for(int i = dataNum; i < 16; i++)
		{
			writeValue (i + 5, (AdcDataOperand) null, DataTypeSet.outputBitTypes);  // Output Tag
			writeValue (i + 21, 0);
		}
	}
}
