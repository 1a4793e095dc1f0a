/*
 * Lays out a UDF statement across ports 1 to 30: the coil on port 1, port 2 left unwritten and a
 * fixed count of 8 on port 3. Then come eight fault-tag, condition and value entries, the fault
 * selection and two output operands.
 */
package com.renlalio.core.compile.statement.functionblock.programcontrol;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_UDF;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_UDF extends PortInstruction
{

	static
	{
		int[] paramPositions = {0, 2, 1};
	}
	
	/**
	 * Constractor
	 * 
	 */
	public AdcRllStatement_UDF (
		AdcCompiler cpmpiler,
		AdcInstruction inst,
		AdcRllOperand coil)
	{
		super (cpmpiler, "UDF", inst, coil);		

		// Execution Control
		int iPortCount = 1;
		writeValue (iPortCount++, coil, DataTypeSet.inputBitTypes);
		iPortCount++;	// Skip One port

		AdcInst_UDF node = (AdcInst_UDF) inst;

		// Number of Data
		writeValue (iPortCount++, 8);

		// Data
		AdcDataOperand dop = null;
		boolean isOpEnable = false;

		// Fault tags: ports 4 - 11, conditions: 12 - 19, values: 20 - 27
		for(int i = 0; i < 8; i++)
		{
			// Fault Tag
			dop = (AdcDataOperand) node.getFaultData().get(i);
			dop = node.validateDataOperand (dop);
			// If validateDataOperand turns a fault tag to null, both its port and the matching
			// value port are written disabled; an invalid tag at i = 3 disables ports 7 and 23.
			isOpEnable = (dop != null);
			writeValue (i + 4, dop, DataTypeSet.inputGroup, isOpEnable);

			// Condition
			writeValue (i + 12, ((Integer)node.getConditionData().get(i)).intValue());

			// Value
			dop = (AdcDataOperand) node.getValueData().get(i);
			dop = node.validateDataOperand (dop);
			writeValue (i + 20, dop, DataTypeSet.inputGroup, isOpEnable);
		}
		// The loop wrote absolute ports and left the counter at 4, so it is moved past the last
		// value port.
		iPortCount = 28;

		// UDF Option
		int faultSelection = node.getUDFaultSelection();
		writeValue (iPortCount++, faultSelection);

		// Variable
		isOpEnable = (faultSelection == 0);
		writeValue (iPortCount++, node.getOutputBit(), DataTypeSet.inputBitTypesExtended, isOpEnable);
		writeValue (iPortCount++, node.getErrRecord(), DataTypeSet.outputBitTypesExtended, isOpEnable);
	}

}
