/*
 * Compiles GSW as a polling operand paired with a SETGSW helper and the value 6. It throws
 * GSW_NOT_ALLOWED when the compiler context disallows these instructions. Otherwise it sets depth
 * 1 and writes the parent operand at index 2.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcInst_GSW;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.PollingRllOperand;

public class AdcRllStatement_GSW extends PollingRllOperand{
	public AdcRllStatement_GSW(AdcCompiler context, AdcInstruction node, AdcRllOperand parent) {
		super(context, "GSW", node, new AdcRllStatement_SETGSW(context, (AdcInst_GSW) node), 6, parent);
		if (!context.gsInstructionsAllowed)
			throw new CompilerException("GSW_NOT_ALLOWED");
		setDepth(1);
		writeValue(2, parent, DataTypeSet.inputBitTypes);
	}
	
}
