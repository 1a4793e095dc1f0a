/*
 * Builds an auto-polling NETMOD statement configured by a SETNETMOD block over the same
 * instruction, with word 3 set to 1 as in SWX.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcInst_WX;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.AutoPollingInstruction;

public class AdcRllStatement_WX extends AutoPollingInstruction {

	public AdcRllStatement_WX(AdcCompiler compiler, AdcInstruction instr, AdcRllOperand conditionOperand) {
		super(compiler, "NETMOD", instr, conditionOperand, new AdcRllStatement_SETNETMOD(compiler, instr));

		config.writeValue(3, 1);
		// A port option of 0 resolves the target instead of sending the request; any other value
		// sends it as SWX does.
		if (((AdcInst_WX) instruction).getPortOpt() == 0)
			config.resolveTarget();
		else
			config.sendRequest();
	}
}
