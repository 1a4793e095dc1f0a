/*
 * Lays out a PKS statement that packs up to 16 source values into one destination string. The
 * three-argument constructor writes the reserved area, coil and destination, then a source
 * operand, length operand and code for each entry. It checks the summed constant lengths against
 * the destination length and finally writes the entry count and clears unused slots.
 */
package com.renlalio.core.compile.statement.functionblock.string;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_PKS;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Vector;

import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_PKS extends PortInstruction
{
	/**
	 * Only passes the name to the base class; DSTR and UNPKS call this to write their own port
	 * layout.
	 */
	public AdcRllStatement_PKS (
		AdcCompiler compiler,
		String ins_name,
		AdcInstruction inst,
		AdcRllOperand coil)
	{
		super (compiler, ins_name, inst, coil);
	}

	/**
	 * Constractor
	 * 
	 */
	public AdcRllStatement_PKS (
		AdcCompiler compiler,
		AdcInstruction inst,
		AdcRllOperand coil)
	{
		this (compiler, "PKS", inst, coil);
	
		AdcInst_PKS node = (AdcInst_PKS) inst;

		// Execution Control
		int iPortCount = 1;
		reserveWorkArea(iPortCount++);
		writeValue (iPortCount++, coil, DataTypeSet.inputBitTypes);

		// --- Variable ---
		writeValue (4, node.getDestString(), DataTypeSet.wordInputTypesExtended, true);

		// Src Tag Precision and others
		//		port   5 - 20
		// 		length 21 - 36
		//      pcode  37 - 52
		Vector tags = node.getInputValues();
		// lenTags must hold an entry for each of the first 16 tags; pcodes may be null or shorter,
		// with its missing codes becoming 0.
		Vector lenTags = node.getInputLength();
		Vector pcodes = node.getInputDecimal();

		int sumLen = 0;
		int len = tags.size();
		int dataNum = 0;
		boolean hasVarTag = false;
		int indirectAddrByteSize = 0;
		AdcDataOperand dop = null;

		for(int i = 0; i < 16; i++)
		{
			if(i >= len) break;

			dop = (AdcDataOperand) tags.get(i);
			dop = node.validateDataOperand (dop);
			writeValue (dataNum + 5, dop, DataTypeSet.inputAllGroup);

			AdcDataOperand lenTag = (AdcDataOperand) lenTags.get(i);
			lenTag = node.validateDataOperand (lenTag);
			writeValue (dataNum + 21, lenTag, DataTypeSet.inputAllGroup);

			int iLength = 0;
			if (pcodes != null && i < pcodes.size())
			{
				iLength = ((Integer) pcodes.get(i)).intValue();
			}

			writeValue (dataNum + 37, iLength);
			
			// A length joins the sum only as a positive constant; any non-constant length tag sets
			// hasVarTag, which skips the length check below.
			if(lenTag == null)
			{
				iLength = 0;
			}
			else
			{
				// Only constant lengths can be summed up
				if(lenTag.getDataType() != 9)
				{
					hasVarTag = true;
					iLength = 0;
				}
				else
				{
					iLength = ((AdcConstTag) lenTag.getTag()).getIntValue();
				}
			}
			
			sumLen += (iLength > 0)? iLength : 0;
			dataNum ++;
		}

		// Check if sum length exceeds maximum length
		int destStringLen = node.getDestStringLength();
		// Constant lengths 10 and 20 against a destination length of 25 sum to 30 and throw; with
		// any variable length the check is skipped.
		if(hasVarTag == false && sumLen > destStringLen)
		{
			throw new CompilerException("TOTAL_LENGTH_TOO_LONG", "pack", sumLen, destStringLen);
		}

		// +--------------------------------------------------+
		// Set unused ports
		// +--------------------------------------------------+
		
		// Number of data
		writeValue(3, dataNum);
		
		// Src Tag Precision Length and others
		for(int i = dataNum; i < 16; i++)
		{
			// Slots from dataNum to 15 are cleared; with 3 entries, ports 8 to 20, 24 to 36 and 40
			// to 52 get null operands or 0.
			writeValue (i + 5, (AdcDataOperand) null, DataTypeSet.outputBitTypes);
			writeValue (i + 21, (AdcDataOperand) null, DataTypeSet.outputBitTypes);
			writeValue (i + 37, 0);
		}
	}
}
