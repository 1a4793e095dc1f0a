/*
 * Compiles a FIRSTB instruction. After one reserved work area, the rung row goes to port 2 and the
 * first-bit type to port 3. Eight validated bit operands go to ports 4 through 11, and the
 * detected flag and the bit number go to ports 12 and 13.
 */
package com.renlalio.core.compile.statement.functionblock.datahandling;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_FIRSTB;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Vector;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_FIRSTB extends PortInstruction {
	public AdcRllStatement_FIRSTB(AdcCompiler compiler, AdcInstruction inst,
			AdcRllOperand row) {
		super(compiler, "FIRSTB", inst, row);
		AdcInst_FIRSTB source;
		Vector sourceData;

		int numSompared = 0;

		source = (AdcInst_FIRSTB) inst;
		sourceData = source.getBits();

		reserveWorkArea(1);
		writeValue(2, row, DataTypeSet.inputBitTypes);
		writeValue(3, source.getFirstBitType());
		for (int index = 0; index < 8; index++) {
			AdcDataOperand sourceValue = source
					.validateDataOperand((AdcDataOperand) sourceData.get(index));

			if (sourceValue != null) {
				numSompared++;
			}
			writeValue(index + 4, sourceValue, DataTypeSet.inputBitTypes);
		}
		// checkNullTag receives true when fewer than two of the eight bits are present; null slots
		// are still passed to writeValue above.
		checkNullTag(numSompared < 2);

		writeOutput(12, source.getFirstDetected(),
				DataTypeSet.inputBitTypesExtended, true);
		writeOutput(13, source.getFirstNumber(),
				DataTypeSet.outputBitTypesExtended, true);
	}
}
