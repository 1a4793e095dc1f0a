/*
 * Compiles MRX as a MODBUS auto-polling instruction with a SETMOD helper, writing 0 at config
 * index 3. Port option 0 then resolves the target, and any other value sends a request instead.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcInst_MRX;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.AutoPollingInstruction;

public class AdcRllStatement_MRX extends  AutoPollingInstruction{	
	
	public AdcRllStatement_MRX(AdcCompiler context, AdcInstruction node, AdcRllOperand parent)
	{
		super(context, "MODBUS",node, parent, new AdcRllStatement_SETMOD(context, node));
		config.writeValue(3, 0);
		AdcInst_MRX n = (AdcInst_MRX)this.instruction;
		if (n.getPortOpt() == 0)
			config.resolveTarget();
		else config.sendRequest();
	}
}
