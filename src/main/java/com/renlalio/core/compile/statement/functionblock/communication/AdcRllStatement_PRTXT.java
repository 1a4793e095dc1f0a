/*
 * Compiles a PRTXT instruction. A private constructor sets the depth and the parent operand, and
 * the public constructor chains to it. The public one then writes the port, the source string tag
 * and its width, byte swap, status bits, terminator codes and the null code.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_PRTXT;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.RllInstructionNode;
import unnamed.TagOperand;

public class AdcRllStatement_PRTXT extends RllInstructionNode
{	
	/**
	 * The shared setup is private, so it runs only through the public constructor's this(...)
	 * call, before any port or tag index is written.
	 */
	private AdcRllStatement_PRTXT(AdcCompiler context, String name, AdcInstruction node, AdcRllOperand parent)
	{
		super(context, name, node, parent);	
		setDepth(1);
		writeValue(2, parent, DataTypeSet.inputBitTypes);
	}
	
	public AdcRllStatement_PRTXT(AdcCompiler context, AdcInstruction node, AdcRllOperand parent)
	{
		this(context, "PRTXT", node, parent);	
		AdcInst_PRTXT prtxtNode = (AdcInst_PRTXT)node;
		this.flagged = false;
		setPorts(3,-1, prtxtNode.getPortName());
		AdcDataOperand srcTag = prtxtNode.getStringTag();
		checkNullTag(srcTag == null);
		TagOperand tag = resolveOperandUnchecked(srcTag, 0);
		writeValue(4, tag, DataTypeSet.wordInputTypes);
		// The full tag width is written as the length, with no cap taken from the instruction.
		int maxLength = tag.getWidth();
		writeValue(5, maxLength);
		writeValue(6, prtxtNode.getByteSwapOption());
		writeValue(7, prtxtNode.getCompleteBit(),DataTypeSet.inputBitTypesExtended);
		writeValue(8, prtxtNode.getPortBusyBit(),DataTypeSet.inputBitTypesExtended);
		writeValue(9, prtxtNode.getTermCodeType());
		writeValue(10, prtxtNode.getTermCode1());
		writeValue(11, prtxtNode.getTermCode2());
		if(prtxtNode.getConvertNullOption())
		{
			//use Nullcode (stValue)
			writeValue(12, prtxtNode.getNullCode());
		}
		else writeValue(12, 0); //do not convert nulls
	}

	
	
}
