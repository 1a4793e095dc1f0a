/*
 * Translates a CPI instruction model into numbered values. It writes the parent operand and port,
 * then a work area, then the length and terminator settings. Status bits, timeouts and a checksum
 * setup follow. From index 42 on, the input data operands are encoded together with their lengths.
 * The length type chooses between the fixed character count and the maximum count.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcInst_CPI;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.ConstantStringTag;
import unnamed.AbstractRllInstruction;
import unnamed.DataTypeSet;

public class AdcRllStatement_CPI extends AbstractRllInstruction {

	public AdcRllStatement_CPI(AdcCompiler context, AdcInstruction instruction, AdcRllOperand parent) {
		super(context, "CPI", instruction, parent);
		AdcInst_CPI cpiInst = ((AdcInst_CPI) this.instruction);
		setDepth(2);
		writeValue(3, parent, DataTypeSet.inputBitTypes);
		setDepth(4);
		flagged = false;
		setPorts(5, -1, ((AdcInst_CPI) this.instruction).getPortName());
		reserveWorkArea(6);
		if (cpiInst.getLengthType() == 0)
		// if fixed length
		{
			writeValue(7, cpiInst.getNumChars());
		} else
			writeValue(7, cpiInst.getMaxChars());
		writeValue(8, cpiInst.getByteSwapOption() ? 1 : 0);
		// Fixed length (type 0) writes 0; otherwise terminator type 1 writes 1 and any other type
		// writes 2.
		writeValue(9, cpiInst.getLengthType() == 0 ? 0 : cpiInst.getTermCodeType() == 1 ? 1 : 2);
		writeValue(10, cpiInst.getTermCode1());
		writeValue(11, cpiInst.getTermCode2());
		setDepth(12);
		writeValue(13, cpiInst.getCompleteBit(), DataTypeSet.inputBitTypesExtended);
		writeValue(14, cpiInst.getBusyBit(), DataTypeSet.inputBitTypesExtended);
		writeValue(15, cpiInst.getSuccessBit(), DataTypeSet.inputBitTypesExtended);
		writeValue(16, cpiInst.getOverflowBit(), DataTypeSet.inputBitTypesExtended);
		writeValue(17, cpiInst.getFirstCharTimeoutValue());
		writeValue(18, cpiInst.getInterCharTimeoutValue());
		writeValue(19, cpiInst.getFirstCharTimeoutTag(), DataTypeSet.inputBitTypesExtended);
		writeValue(20, cpiInst.getInterCharTimeoutTag(), DataTypeSet.inputBitTypesExtended);
		// With the checksum off, 0 is written. With it on, the type is offset by 0x01 for byte
		// order 0 and by 0x11 for any other order, so type 0x20 with order 1 gives 0x31.
		writeValue(21,
				cpiInst.getCksumOption()
						? cpiInst.getCksumType() + (cpiInst.getCksumByteOrder() == 0 ? 0x01 : 0x11)
						: 0x00);
		writeValue(22, cpiInst.getCksumPreload() ? 1 : 0);
		writeValue(23, cpiInst.getErrBitTag(), DataTypeSet.inputBitTypesExtended);
		writeValue(24, cpiInst.getCksumStartLoc());
		// A range of 0 maps to 1, and every other range maps to 0.
		writeValue(25, cpiInst.getCksumRange() == 0 ? 1 : 0);
		writeValue(26, new ConstantStringTag(compiler, cpiInst.getCksumByteNums()));

		encodeDataOperands(42, cpiInst.getFilteredInputValues(), cpiInst.getLengthValues(),
				DataTypeSet.outputBitTypesExtended);
	}

}
