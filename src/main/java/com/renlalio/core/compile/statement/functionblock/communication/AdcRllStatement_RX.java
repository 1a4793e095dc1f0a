/*
 * Compiles RX as a NETMOD auto-polling instruction with a SETNETMOD helper, writing 0 at config
 * index 3. Port option 0 then resolves the target, and any other value sends a request instead.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcInst_RX;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.AutoPollingInstruction;

public class AdcRllStatement_RX extends AutoPollingInstruction 
{
	public AdcRllStatement_RX(AdcCompiler context, AdcInstruction node, AdcRllOperand parent)
	{
		super(context, "NETMOD", node, parent, new AdcRllStatement_SETNETMOD(context, node));
		config.writeValue(3, 0);
		AdcInst_RX n = (AdcInst_RX)this.instruction;
		if(n.getPortOpt() == 0)
			config.resolveTarget();
		else config.sendRequest();
	}
}
