/*
 * Encodes a DSTAT function block into numbered operand slots. Slot 1 is reserved as work area,
 * slot 2 takes the rung input, slot 4 the output and slot 5 the statistic type. Up to sixteen data
 * inputs fill slots 6 to 21, and slot 3 records how many were supplied.
 */
package com.renlalio.core.compile.statement.functionblock.math;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_DSTAT;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Vector;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

// ################################################################
//	Class:	AdcRllStatement_DSTAT
//	Purpose:	create DSTAT instruction
// ################################################################

public class AdcRllStatement_DSTAT extends PortInstruction {
	private AdcRllStatement_DSTAT(AdcCompiler owner, String name,
	AdcInstruction inst, AdcRllOperand parentOp) {
		super(owner, name, inst, parentOp);
	}

	public AdcRllStatement_DSTAT(AdcCompiler owner, AdcInstruction inst,
	AdcRllOperand parentOp) {
		this(owner, "DSTAT", inst, parentOp);
		AdcInst_DSTAT dstatInstruction = (AdcInst_DSTAT) inst;
		reserveWorkArea(1);
		writeValue(2, parentOp, DataTypeSet.inputBitTypes);
		writeOutput(4, dstatInstruction.getOutput(),
		DataTypeSet.outputBitTypesExtended, true);
		writeValue(5, dstatInstruction.getStatType()); // stat type
		final Vector inputValues = dstatInstruction.getInputValues();
		int valid = 0;
		int i;
		int size = inputValues.size();
		// At most sixteen inputs are taken, and any further entries in the vector are ignored.
		// Each input passes through validateDataOperand first, and a null result still occupies
		// its slot but does not count as valid.
		for (i = 0; i < 16 && i < size; i++) {
			AdcDataOperand operand = dstatInstruction.validateDataOperand((AdcDataOperand) inputValues
					.get(i));
			valid += operand == null ? 0 : 1;
			writeValue(6 + i, operand, DataTypeSet.inputAllGroup);
		}
		// checkNullTag gets true when fewer than two inputs validated to non-null. For example,
		// three inputs of which two come back null give valid = 1.
		checkNullTag(valid < 2);
		// i now equals min(size, 16), so null inputs are counted too.
		writeValue(3, i); // input count
		// fill unused inputs with null
		for (; i < 16; i++) {
			// Pads the rest up to slot 21 with null, so the block always spans sixteen input
			// slots. With five inputs, slots 11 to 21 are padded.
			writeValue(6 + i, (AdcDataOperand) null, DataTypeSet.outputBitTypes);
		}
	}
}
// END OF FILE
