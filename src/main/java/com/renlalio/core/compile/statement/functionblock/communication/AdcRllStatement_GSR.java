/*
 * Compiles GSR as a polling operand paired with a SETGSR helper and the value 4. It throws
 * GSR_NOT_ALLOWED when the compiler context disallows these instructions. Otherwise it sets depth
 * 1 and writes the parent operand at index 2.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcInst_GSR;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.PollingRllOperand;

public class AdcRllStatement_GSR extends PollingRllOperand {
	public AdcRllStatement_GSR(AdcCompiler context, AdcInstruction node, AdcRllOperand parent) {
		super(context, "GSR", node, new AdcRllStatement_SETGSR(context, (AdcInst_GSR) node), 4, parent);
		if (!context.gsInstructionsAllowed)
			throw new CompilerException("GSR_NOT_ALLOWED");
		setDepth(1);
		writeValue(2, parent, DataTypeSet.inputBitTypes);
	}
}
