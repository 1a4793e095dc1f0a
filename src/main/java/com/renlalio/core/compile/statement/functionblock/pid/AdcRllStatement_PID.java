/*
 * Compiles a PID instruction by first building a companion SETPID statement for the same
 * instruction, adding it to the compiler and absorbing it as a child. Only then does it encode its
 * own slots: the rung input in slot 2 and the SETPID's instance index in slot 4.
 */
package com.renlalio.core.compile.statement.functionblock.pid;

import com.renlalio.common.model.instruction.AdcInst_PID;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;
import com.renlalio.core.compile.statement.functionblock.application.AdcRllStatement_SETPID;

import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.NumberedInstruction;
import unnamed.PortInstruction;

// ################################################################
//	Class:	AdcRllStatement_PID
//	Purpose:	create RLL PID instruction
// ################################################################
/**
 * Base rll PID instruction class.
 */
public class AdcRllStatement_PID extends PortInstruction {
	public AdcRllStatement_PID(AdcCompiler owner, AdcInstruction inst,
			AdcRllOperand parentOp) {
		super(owner, "PID", inst, parentOp);
		// Fails with PID_NOT_ALLOWED when the compiler's pidAllowed flag is off, before any SETPID
		// is created or added.
		if (!owner.pidAllowed) {
			throw new CompilerException("PID_NOT_ALLOWED");
		}

		AdcInst_PID pidInstruction = (AdcInst_PID) inst;
		final NumberedInstruction setpid = new AdcRllStatement_SETPID(owner, pidInstruction);
		// SETPID is registered with the compiler and absorbed before any slot of this PID is
		// written.
		owner.addStatement(setpid);
		absorbChild(setpid);
		reserveWorkArea(1);
		writeValue(2, parentOp, DataTypeSet.inputBitTypes);
		AdcRllStatement_SETPID sp = (AdcRllStatement_SETPID) setpid;
		// Slot 4 links this PID to its SETPID through the instance index.
		writeValue(4, setpid.instanceIndex);
	}

}
// END OF FILE
