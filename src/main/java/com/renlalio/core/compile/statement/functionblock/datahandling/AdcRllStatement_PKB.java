/*
 * Compiles a PKB instruction that packs 32 bit operands, written to ports 2 through 33, into a
 * word output at port 34, after the rung row at port 1.
 */
package com.renlalio.core.compile.statement.functionblock.datahandling;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_PKB;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Vector;

import unnamed.TagUtils;
import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_PKB extends PortInstruction {

	public AdcRllStatement_PKB(AdcCompiler adc, AdcInstruction inst,
			AdcRllOperand row) {
		super(adc, "PKB", inst, row);

		int index;
		AdcInst_PKB sourceInst;
		Vector sourceData;

		sourceInst = (AdcInst_PKB) inst;
		sourceData = sourceInst.getBits();

		writeValue(1, row, DataTypeSet.inputBitTypes);

		for (index = 0; index < 32; index++) {
			AdcDataOperand sourceOperand;

			sourceOperand = sourceInst
					.validateDataOperand((AdcDataOperand) sourceData.get(index));

			checkNullTag(sourceOperand == null);

			Object data;
			// An operand whose data is an empty string is replaced by null before it is written. A
			// constant that is not a bit tag is set to a boolean constant that is true for any
			// nonzero number, so 5 becomes true and 0 becomes false.
			if ((data = sourceOperand.getData()) instanceof String
					&& ((String) data).equals(""))
				sourceOperand = null;
			else if (data instanceof AdcConstTag
					&& !TagUtils.isBitTag((AdcConstTag) data))
				((AdcConstTag) data).setConstValue(((AdcConstTag) data)
						.getNumber().intValue() != 0);

			writeValue(index + 2, sourceOperand, DataTypeSet.inputBitTypes);
		}

		writeOutput(34, sourceInst.getOutput(),
				DataTypeSet.outputWordSubsetB, true);
	}
}
