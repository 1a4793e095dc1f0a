/*
 * Translates a CPO instruction model into numbered values. It writes the parent operand and port,
 * then byte swap, terminator codes, status bits and a checksum setup at indices 7 to 18. After
 * those come a work area at 5 and the constant 128 at 6. From index 34 on, the output data
 * operands are encoded with their lengths.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcInst_CPO;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.ConstantStringTag;
import unnamed.AbstractRllInstruction;
import unnamed.DataTypeSet;

public class AdcRllStatement_CPO extends AbstractRllInstruction {
	
	public AdcRllStatement_CPO(AdcCompiler context, AdcInstruction instruction, AdcRllOperand parent) {
		super(context, "CPO", instruction, parent);
		AdcInst_CPO cpoInst = (AdcInst_CPO)instruction;
		setDepth(2);
		writeValue(3, parent, DataTypeSet.inputBitTypes);
		flagged = false;
		setPorts(4, -1, ((AdcInst_CPO) this.instruction).getPortName());
		
		writeValue(7, cpoInst.getByteSwapOption()? 1 : 0);
		writeValue(8, cpoInst.getTermCodeType()); 
		writeValue(9, cpoInst.getTermCode1()); 
		writeValue(10,  cpoInst.getTermCode2());  
		writeValue(11, cpoInst.getCompleteBit(), DataTypeSet.inputBitTypesExtended);
		writeValue(12, cpoInst.getBusyBit(), DataTypeSet.inputBitTypesExtended);
		writeValue(13, cpoInst.getTimeoutBit(), DataTypeSet.inputBitTypesExtended);
		// With the checksum off, 0 is written. With it on, byte order 0 adds 0x01 to the type and
		// any other order adds 0x11, so type 0x10 with order 0 gives 0x11.
		writeValue(14, cpoInst.getCksumOption()? 
				cpoInst.getCksumType() + (cpoInst.getCksumByteOrder() == 0 ? 0x01 : 0x11) : 0x00);
		writeValue(15, cpoInst.getCksumPreload()? 1 : 0); 
		writeValue(16,  cpoInst.getCksumStartLoc()); 
		// A range of 0 maps to 1, and any other range maps to 0.
		writeValue(17,  cpoInst.getCksumRange() == 0? 1 : 0); 
		writeValue(18,  new ConstantStringTag(compiler, cpoInst.getCksumByteNums()));
		
		reserveWorkArea(5);
		writeValue(6, 128);
				
		encodeDataOperands(34, cpoInst.getFilteredOutputValues(), cpoInst.getOutputLengthValues(), DataTypeSet.outputBitTypes);
	}

}
