/*
 * Lays out the port values of a PAUSE statement in fixed order: the rung's coil on port 1, a
 * reserved work area on port 2, time base and time period on ports 3 and 4, then the output and
 * time-exceeded operands on ports 5 and 6.
 */
package com.renlalio.core.compile.statement.functionblock.programcontrol;

import com.renlalio.common.model.instruction.AdcInst_PAUSE;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_PAUSE extends PortInstruction
{

	/**
	 * Constractor
	 * 
	 */
	public AdcRllStatement_PAUSE (
		AdcCompiler cpmpiler,
		AdcInstruction inst,
		AdcRllOperand coil)
	{
		super (cpmpiler, "PAUSE", inst, coil);		
	
		// inst must be an AdcInst_PAUSE or this cast throws.
		AdcInst_PAUSE node = (AdcInst_PAUSE) inst;

		// Execution Control
		int iPortCount = 1;
		writeValue (iPortCount++, coil, DataTypeSet.inputBitTypes);
		reserveWorkArea(iPortCount++);
		writeValue (iPortCount++, node.getTimeBase());
		writeValue (iPortCount++, node.getTimePeriod(), DataTypeSet.outputBitTypes);

		// Variable
		writeValue (iPortCount++, node.getOutput(), DataTypeSet.inputBitTypesExtended);
		writeValue (iPortCount++, node.getTimeExceeded(), DataTypeSet.inputBitTypesExtended);
	}

}
