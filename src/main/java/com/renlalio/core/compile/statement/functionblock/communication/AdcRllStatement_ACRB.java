/*
 * Builds the compiled form of an ACRB request. The constructor casts the node to its ACRB model,
 * sets depth 1, writes the parent operand at index 2 under the input bit types, and passes the
 * port name with index 3.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcInst_ACRB;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_ACRB extends PortInstruction {
	
	public AdcRllStatement_ACRB(AdcCompiler context, AdcInstruction node, AdcRllOperand parent) {
		super(context, "ACRB", node, parent);
		AdcInst_ACRB requestNode = (AdcInst_ACRB) node;
		setDepth(1);
		writeValue(2, parent, DataTypeSet.inputBitTypes);
		setPorts(3,-1, requestNode.getPortName());
	}
}
