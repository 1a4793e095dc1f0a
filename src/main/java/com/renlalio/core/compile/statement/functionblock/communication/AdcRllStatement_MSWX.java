/*
 * Compiles MSWX as a MODBUS auto-polling instruction with a SETMOD helper. It writes 1 at config
 * index 3 and always sends a request.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.AutoPollingInstruction;

public class AdcRllStatement_MSWX extends AutoPollingInstruction 
{
	public AdcRllStatement_MSWX(AdcCompiler context, AdcInstruction node,AdcRllOperand parent)
	{
		super(context, "MODBUS",node, parent, new AdcRllStatement_SETMOD(context, node));
		config.writeValue(3, 1);
		config.sendRequest();
	}
}
