/*
 * Compiles a SHFT instruction. After one reserved work area, eight values go to ports 2 through 9
 * in this order: the rung row, the input word, the shift count, the direction code, the output
 * word, the sign-bit flag, the shifted-in bit and the one-shot flag.
 */
package com.renlalio.core.compile.statement.functionblock.datahandling;

import com.renlalio.common.model.instruction.AdcInst_SHFT;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_SHFT extends PortInstruction {

	private static final int[] shiftDirectionCodes = new int[4];
	static {
		shiftDirectionCodes[0] = 0;
		shiftDirectionCodes[1] = 1;
		shiftDirectionCodes[2] = 2;
		shiftDirectionCodes[3] = 3;
	}

	public AdcRllStatement_SHFT(AdcCompiler adc, AdcInstruction inst,
			AdcRllOperand row) {
		super(adc, "SHFT", inst, row);

		final AdcInst_SHFT sourceInst = (AdcInst_SHFT) inst;
		reserveWorkArea(1);
		writeValue(2, row, DataTypeSet.inputBitTypes);
		writeValue(3, sourceInst.getInput(), DataTypeSet.inputWordSubsetB,
				true);
		writeValue(4, sourceInst.getShiftNumber(),
				DataTypeSet.outputBitTypes, true);
		// The direction table maps each of 0 to 3 to itself, so getShiftDirection must lie in that
		// range.
		writeValue(5, shiftDirectionCodes[sourceInst.getShiftDirection()]);
		writeOutput(6, sourceInst.getOutput(),
				DataTypeSet.outputWordSubsetB, true);
		writeValue(7, sourceInst.getInclSignBit() ? 1 : 0);
		writeValue(8, sourceInst.getShiftBitIn(), DataTypeSet.inputBitTypes);
		writeValue(9, sourceInst.getOneShot() ? 1 : 0);
	}
}
