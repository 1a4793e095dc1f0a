/*
 * Builds an auto-polling NETMOD statement configured by a SETNETMOD block over the same
 * instruction, setting its word 3 to 0 before sending the request; SWX differs only by writing 1.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.AutoPollingInstruction;

public class AdcRllStatement_SRX extends AutoPollingInstruction {

	public AdcRllStatement_SRX(AdcCompiler compiler, AdcInstruction instr, AdcRllOperand conditionOperand) {
		super(compiler, "NETMOD", instr, conditionOperand, new AdcRllStatement_SETNETMOD(compiler, instr));

		config.writeValue(3, 0);
		config.sendRequest();
	}
}
