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
	 * Shared setup puts depth in slot 1 and the rung input in slot 2; it is private, so only the
	 * public constructor uses it.
	 */
	private AdcRllStatement_PRTXT(AdcCompiler context, String name, AdcInstruction node, AdcRllOperand parent)
	{
		super(context, name, node, parent);	
		setDepth(1);
		setOperand(2, parent, DataTypeSet.inputBitTypes);
	}
	
	public AdcRllStatement_PRTXT(AdcCompiler context, AdcInstruction node, AdcRllOperand parent)
	{
		this(context, "PRTXT", node, parent);	
		AdcInst_PRTXT prtxtNode = (AdcInst_PRTXT)node;
		this.flagged = false;
		setPorts(3,-1, prtxtNode.getPortName());
		AdcDataOperand srcTag = prtxtNode.getStringTag();
		// The null source tag is checked before the tag is resolved and its width read.
		checkNullTag(srcTag == null);
		TagOperand tag = resolveOperandUnchecked(srcTag, 0);
		setOperand(4, tag, DataTypeSet.wordInputTypes);
		int maxLength = tag.getWidth();
		// The full string tag width is sent as the length; unlike AIN, there is no user-set count.
		setValue(5, maxLength);
		setValue(6, prtxtNode.getByteSwapOption());
		setValue(7, prtxtNode.getCompleteBit(),DataTypeSet.inputBitTypesExtended);
		setValue(8, prtxtNode.getPortBusyBit(),DataTypeSet.inputBitTypesExtended);
		setValue(9, prtxtNode.getTermCodeType());
		setValue(10, prtxtNode.getTermCode1());
		setValue(11, prtxtNode.getTermCode2());
		if(prtxtNode.getConvertNullOption())
		{
			//use Nullcode (stValue)
			setValue(12, prtxtNode.getNullCode());
		}
		else setValue(12, 0); //do not convert nulls
	}

	
	
}
