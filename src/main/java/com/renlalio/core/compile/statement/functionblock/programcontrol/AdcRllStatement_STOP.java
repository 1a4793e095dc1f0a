/*
 * Lays out a STOP statement: port 1 is reserved as a work area and port 2 carries the rung's coil
 * as a bit input; nothing else is written.
 */
package com.renlalio.core.compile.statement.functionblock.programcontrol;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_STOP extends PortInstruction
{

	/**
	 * Constractor
	 * 
	 */
	public AdcRllStatement_STOP (
		AdcCompiler cpmpiler,
		AdcInstruction inst,
		AdcRllOperand coil)
	{
		super (cpmpiler, "STOP", inst, coil);		

		// Execution Control
		int iPortCount = 1;
		reserveWorkArea (iPortCount++); // Reserved

		writeValue (iPortCount++, coil, DataTypeSet.inputBitTypes);
	}

}
