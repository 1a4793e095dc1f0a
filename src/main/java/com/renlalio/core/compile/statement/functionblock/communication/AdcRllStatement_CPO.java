package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcInst_CPO;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.AbstractRllInstruction;
import unnamed.DataTypeSet;

public class AdcRllStatement_CPO extends AbstractRllInstruction {
	
	public AdcRllStatement_CPO(AdcCompiler context, AdcInstruction instruction, AdcRllOperand parent) {
		super(context, "CPO", instruction, parent);
		AdcInst_CPO cpoInst = (AdcInst_CPO)instruction;
		setDepth(2);
		setOperand(3, parent, DataTypeSet.inputBitTypes);
		flagged = false;
		setPorts(4, -1, ((AdcInst_CPO) this.instruction).getPortName());
		
		setValue(7, cpoInst.getByteSwapOption()? 1 : 0);
		// The terminator type is written as stored, without the fixed/variable mapping CPI
		// applies.
		setValue(8, cpoInst.getTermCodeType()); 
		setValue(9, cpoInst.getTermCode1()); 
		setValue(10,  cpoInst.getTermCode2());  
		setValue(11, cpoInst.getCompleteBit(), DataTypeSet.inputBitTypesExtended);
		setValue(12, cpoInst.getBusyBit(), DataTypeSet.inputBitTypesExtended);
		setValue(13, cpoInst.getTimeoutBit(), DataTypeSet.inputBitTypesExtended);
		// Same checksum encoding as CPI: 0 when off, else type plus 0x01 or 0x11 depending on byte
		// order.
		setValue(14, cpoInst.getCksumOption()? 
				cpoInst.getCksumType() + (cpoInst.getCksumByteOrder() == 0 ? 0x01 : 0x11) : 0x00);
		setValue(15, cpoInst.getCksumPreload()? 1 : 0); 
		setValue(16,  cpoInst.getCksumStartLoc()); 
		// Inverted as in CPI: range 0 writes 1.
		setValue(17,  cpoInst.getCksumRange() == 0? 1 : 0); 
		setValue(18,  cpoInst.getCksumByteNums());
		
		setCounter(5);
		setValue(6, 128);
				
		// Data operands start at slot 34 and take the plain output bit types, not the extended
		// set.
		encodeDataOperands(34, cpoInst.getFilteredOutputValues(), cpoInst.getOutputLengthValues(), DataTypeSet.outputBitTypes);
	}

}
