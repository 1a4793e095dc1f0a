/*
 * Compiles an UNPKB instruction that spreads a word input at port 2 over 32 bit outputs at ports 3
 * through 34, after the rung row at port 1.
 */
package com.renlalio.core.compile.statement.functionblock.datahandling;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_UNPKB;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Vector;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_UNPKB extends PortInstruction {
	public AdcRllStatement_UNPKB(AdcCompiler adc, AdcInstruction inst,
			AdcRllOperand row) {
		super(adc, "UNPKB", inst, row);

		AdcInst_UNPKB source;
		Vector sourceData;

		source = (AdcInst_UNPKB) inst;
		sourceData = source.getBits();

		writeValue(1, row, DataTypeSet.inputBitTypes);
		writeValue(2, source.getInput(), DataTypeSet.outputWordTypes, true);

		for (int index = 0; index < 32; index++) {
			AdcDataOperand sourceData1;
			Object data;
			sourceData1 = source.validateDataOperand((AdcDataOperand) sourceData
					.get(index));

			// Slots that validate to null, or whose data is an empty string, are written as null
			// outputs.
			if (sourceData1 != null) {
				if ((data = sourceData1.getData()) != null
						&& data instanceof String
						&& ((String) data).equals(""))
					sourceData1 = null;
			}

			writeOutput(index + 3, sourceData1,
					DataTypeSet.inputBitTypesExtended);
		}
	}

}
