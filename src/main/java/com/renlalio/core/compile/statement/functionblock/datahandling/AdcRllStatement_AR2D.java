/*
 * Compiles an AR2D instruction. The X, Y and output operands go to ports 4 to 6, the column and
 * row counts to ports 7 and 8, and a variable-length table of constants follows from port 9
 * onward. Port 1 is written last because its value is derived from the final port number, which is
 * known only once the table is laid out.
 */
package com.renlalio.core.compile.statement.functionblock.datahandling;

import com.renlalio.common.model.instruction.AdcInst_AR2D;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Vector;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_AR2D extends PortInstruction {

	public AdcRllStatement_AR2D(AdcCompiler adc, AdcInstruction inst,
			AdcRllOperand row) {
		super(adc, "AR2D", inst, row);
		final AdcInst_AR2D sourceInst;
		sourceInst = (AdcInst_AR2D) inst;
		int colsIndex, rowsIndex;
		{
			final int endIndex;
			Vector xConstRef, yConstRef, constValues;
			int i;

			reserveWorkArea(2);
			writeValue(3, row, DataTypeSet.inputBitTypes);

			writeValue(4, sourceInst.getXInput(),
					DataTypeSet.outputBitTypes, true);
			writeValue(5, sourceInst.getYInput(),
					DataTypeSet.outputBitTypes, true);
			writeOutput(6, sourceInst.getOutput(),
					DataTypeSet.outputBitTypesExtended, true);

			writeValue(7, colsIndex = sourceInst.getCols());
			writeValue(8, rowsIndex = sourceInst.getRows());

			// table values are written one after another from port 9 on
			i = 9;
			int temp;
			// Writes at most cols X constants, each converted from its string form by getNumValue;
			// none are written if the list is null.
			for (temp = 0, xConstRef = sourceInst.getXConstRef(); xConstRef != null
					&& temp < colsIndex; temp++) {
				writeValue(i++, sourceInst.getNumValue(xConstRef.get(temp)
						.toString()));
			}

			for (temp = 0, yConstRef = sourceInst.getYConstRef(); yConstRef != null
					&& temp < rowsIndex; temp++) {

				writeValue(i++, sourceInst.getNumValue(yConstRef.get(
						temp).toString()));
			}

			// Writes every entry of every row vector, whatever the column and row counts say.
			for (temp = 0, constValues = sourceInst.getConstValues(); constValues != null
					&& temp < constValues.size(); temp++) {
				final Vector tempVector;
				int curIndex, vectorLength;
				tempVector = (Vector) constValues.get(temp);
				vectorLength = tempVector.size();
				for (curIndex = 0; curIndex < vectorLength; curIndex++) {
					writeValue(i++,
							sourceInst.getNumValue(tempVector.get(curIndex)
									.toString()));
				}
			}

			// endIndex is the last port written; 3 columns, 2 rows and a 2 by 3 table fill ports 9
			// to 19, so endIndex is 19 and port 1 gets 76.
			endIndex = i - 1;
			writeValue(1, endIndex << 2);
		}
	}
}
