/*
 * Compiles an ABSENC instruction into port values taken from the AdcInst_ABSENC that the
 * instruction is cast to. The rung row goes to port 1, the mapped encoder type to port 2 and the
 * encoder count to port 3. Twelve input operands go to ports 4 through 15, and the output goes to
 * port 16.
 */
package com.renlalio.core.compile.statement.functionblock.datahandling;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_ABSENC;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Vector;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_ABSENC extends PortInstruction {

	// maps the encoder type to its compiled code (0 and 1 are swapped)
	private static int[] encoderTypeCodes = new int[2];
	static {
		encoderTypeCodes[1] = 0;
		encoderTypeCodes[0] = 1;
	}

	public AdcRllStatement_ABSENC(AdcCompiler adc, AdcInstruction inst,
			AdcRllOperand row) {
		super(adc, "ABSENC", inst, row);

		AdcInst_ABSENC sourceInst = (AdcInst_ABSENC) inst;
		int i;

		writeValue(1, row, DataTypeSet.inputBitTypes);

		// getEncoderType must return 0 or 1, because the table has only two entries: type 0 writes
		// 1 and type 1 writes 0.
		writeValue(2, encoderTypeCodes[sourceInst.getEncoderType()]);
		int encoderCounts;
		writeValue(3, encoderCounts = sourceInst.getEncoderCounts());

		{
			final Vector inputValues;
			final DataTypeSet inputBitTypes;
			for (i = 0, inputValues = sourceInst.getInputValues(), inputBitTypes = DataTypeSet.inputBitTypes; i < 12; i++) {
				final AdcDataOperand data;
				AdcDataOperand tmpData;

				// an empty operand is treated as no operand
				tmpData = ((data = (AdcDataOperand) inputValues.get(i)) != null && data
						.equals(new AdcDataOperand(""))) ? null : data;
				// The last argument is true only for inputs below the encoder count; with a count
				// of 4, ports 4 to 7 get true and ports 8 to 15 get false.
				writeValue(i + 4, tmpData, inputBitTypes, (i < encoderCounts));
			}
		}

		writeOutput(16, sourceInst.getOutput(),
				DataTypeSet.outputBitTypesExtended, true);
	}

}
