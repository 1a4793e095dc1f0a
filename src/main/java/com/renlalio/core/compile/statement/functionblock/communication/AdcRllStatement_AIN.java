/*
 * Translates an AIN instruction model into numbered values. It resolves the destination tag and
 * caps the character count at that tag's width. Whether the length is fixed then decides the
 * length, terminator and pad values. The status bits, timeouts and null code are written last.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_AIN;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;
import unnamed.TagOperand;

public class AdcRllStatement_AIN extends PortInstruction
{	
	public AdcRllStatement_AIN(AdcCompiler context, AdcInstruction instruction, AdcRllOperand parent)
	{
		super(context, "AIN", instruction, parent);	
		AdcInst_AIN ainNode = (AdcInst_AIN)instruction;
		setDepth(1);
		writeValue(2, parent, DataTypeSet.inputBitTypes);
		flagged = false;
		setDepth(3);
		setPorts(4, -1, ainNode.getPortName());
		AdcDataOperand dstTag = ainNode.getDestTagName();
		checkNullTag(dstTag == null);
		TagOperand tag = resolveOperandUnchecked(dstTag, 1);
		writeValue(5, tag, DataTypeSet.wordInputTypesExtended);
		int maxLen = tag.getWidth();
		// Length type 0 is the fixed-length case, and it decides what is written at indices 6, 8
		// and 9 below.
		boolean fixed = ainNode.getLengthType() == 0;
		// Either count is capped at the tag width, so a width of 20 with 30 fixed characters
		// writes 20.
		writeValue(6, fixed? Math.min(ainNode.getNumChars(), maxLen) : Math.min(ainNode.getMaxChars(), maxLen));
		writeValue(7, ainNode.getByteSwapOption());
		writeValue(8, fixed? 0 : ainNode.getTermCodeType());
		if(fixed)
		{
			// For fixed length, 1 is written when the tag has room beyond the count: a width of 20
			// with 8 characters gives 1, and a width equal to or below the count gives 0.
			writeValue(9, maxLen > ainNode.getNumChars() ? 1 : 0);
		}
		else writeValue(9, ainNode.getTermCode1());
		writeValue(10, ainNode.getTermCode2());
		writeValue(11, ainNode.getNumBytesReceived(), DataTypeSet.outputBitTypesExtended);
		writeValue(12, ainNode.getCompleteBit(), DataTypeSet.inputBitTypesExtended);
		writeValue(13, ainNode.getPortBusyBit(), DataTypeSet.inputBitTypesExtended);
		writeValue(14, ainNode.getSuccessBit(), DataTypeSet.inputBitTypesExtended);
		writeValue(15, ainNode.getOverflowBit(), DataTypeSet.inputBitTypesExtended);
		writeValue(16, ainNode.getChar1TimeoutValue());
		writeValue(17, ainNode.getCharxTimeoutValue());
		writeValue(18, ainNode.getChar1TimeoutBit(), DataTypeSet.inputBitTypesExtended);
		writeValue(19, ainNode.getCharxTimeoutBit(), DataTypeSet.inputBitTypesExtended);
		if(ainNode.getConvertNullOption())
		{
			//use NUllcode (stValue)
			writeValue(20, ainNode.getNullCode());
		}
		else writeValue(20, 0); //do not ocnvert nulls
	}
}
