/*
 * Creates an STRD statement through the name-taking UNPKS constructor, which only passes the name
 * "STRD" on, so no ports are written here.
 */
package com.renlalio.core.compile.statement.functionblock.string;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

public class AdcRllStatement_STRD extends AdcRllStatement_UNPKS
{
	/**
	 * Constractor
	 * 
	 */
	public AdcRllStatement_STRD (
		AdcCompiler cpmpiler,
		AdcInstruction inst,
		AdcRllOperand coil)
	{
		super (cpmpiler, "STRD", inst, coil);		
	}

}
