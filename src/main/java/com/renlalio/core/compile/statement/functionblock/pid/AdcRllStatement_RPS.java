/*
 * Encodes a ramp/soak instruction. Slot 3 takes the rung input and slot 7 the table unit. Slots 8
 * to 11 take the output, current step, complete bit and elapsed step, and slot 12 takes the step
 * count. Three slots per step follow from slot 13, and slot 1 gets a length derived from the step
 * count.
 */
package com.renlalio.core.compile.statement.functionblock.pid;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_RPS;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Vector;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

// ################################################################
//	Class:	AdcRllStatement_RPS
//	Purpose:	create RLL RPS instruction
// ################################################################
/**
 * RLL ramp/soak instruction class.
 */
public class AdcRllStatement_RPS extends PortInstruction {
	public AdcRllStatement_RPS(AdcCompiler owner, AdcInstruction inst,
			AdcRllOperand parentOp) {
		super(owner, "RPS", inst, parentOp);
		AdcInst_RPS rpsInst = (AdcInst_RPS) inst;
		reserveWorkArea(2);
		writeValue(3, parentOp, DataTypeSet.inputBitTypes);
		writeValue(7, rpsInst.getTableUnit());
		writeOutput(8, rpsInst.getOutput(),
				DataTypeSet.outputBitTypesExtended, true);
		writeOutput(9, rpsInst.getCurrentStep(),
				DataTypeSet.outputBitTypesExtended, false);
		writeOutput(10, rpsInst.getCompleteBit(), DataTypeSet.inputBitTypesExtended, false);
		writeOutput(11, rpsInst.getElapsedStep(),
				DataTypeSet.outputBitTypesExtended, false);

		final int nbrOfSteps = rpsInst.getNbrOfSteps();
		writeValue(12, nbrOfSteps);

		final Vector setPoints = rpsInst.getSetpointValues();
		final Vector rampTimes = rpsInst.getRampTimes();
		final Vector soakTimes = rpsInst.getSoakTimes();
		// Each step takes three consecutive slots in setpoint, ramp, soak order, starting at 13 +
		// 3i, so step 2 uses slots 19, 20 and 21. Each of the three vectors needs at least
		// nbrOfSteps entries, or Vector.get throws. A step count of zero writes no step slots.
		for (int i = 0; i < nbrOfSteps; i++) {
			// setpoint, ramp time and soak time of each step
			writeValue(13 + 3 * i, rpsInst
					.validateDataOperand((AdcDataOperand) setPoints.get(i)),
					DataTypeSet.outputBitTypes, true);
			writeValue(14 + 3 * i, rpsInst
					.validateDataOperand((AdcDataOperand) rampTimes.get(i)),
					DataTypeSet.outputBitTypes, true);
			writeValue(15 + 3 * i, rpsInst
					.validateDataOperand((AdcDataOperand) soakTimes.get(i)),
					DataTypeSet.outputBitTypes, true);
		}
		// The length is the last used slot, 12 + 3n, shifted left by two. For 4 steps that is 24
		// << 2 = 96.
		writeValue(1, (12 + 3 * nbrOfSteps) << 2);
	}
}
// END OF FILE
