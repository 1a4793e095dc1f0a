/*
 * Compiles SELECT into eighteen slots: the input operand, eight select operands, eight input
 * operands and the output.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_SELECT;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_SELECT  extends PortInstruction {
	public AdcRllStatement_SELECT(AdcCompiler aCompiler,
									AdcInstruction inst,
									AdcRllOperand input)
	{
		super(aCompiler, "SELECT", inst, input);
		AdcInst_SELECT select = (AdcInst_SELECT)inst;
		select.getSelects();
		select.getInputs();

		writeValue(1,input,DataTypeSet.inputBitTypes);
		// Select operands use the input bit type set, while their paired inputs use the output
		// type set. Select N sits at slot N+1 and input N at slot N+9, so select 1 is slot 2 and
		// input 1 is slot 10.
		writeValue(2,select.getSelect1(),DataTypeSet.inputBitTypes);
		writeValue(3,select.getSelect2(),DataTypeSet.inputBitTypes);
		writeValue(4,select.getSelect3(),DataTypeSet.inputBitTypes);
		writeValue(5,select.getSelect4(),DataTypeSet.inputBitTypes);
		writeValue(6,select.getSelect5(),DataTypeSet.inputBitTypes);
		writeValue(7,select.getSelect6(),DataTypeSet.inputBitTypes);
		writeValue(8,select.getSelect7(),DataTypeSet.inputBitTypes);
		writeValue(9,select.getSelect8(),DataTypeSet.inputBitTypes);
		// None of the sixteen select and input slots passes a flag; only the output in slot 18
		// passes true.
		writeValue(10,select.getInput1(),DataTypeSet.outputBitTypes);
		writeValue(11,select.getInput2(),DataTypeSet.outputBitTypes);
		writeValue(12,select.getInput3(),DataTypeSet.outputBitTypes);
		writeValue(13,select.getInput4(),DataTypeSet.outputBitTypes);
		writeValue(14,select.getInput5(),DataTypeSet.outputBitTypes);
		writeValue(15,select.getInput6(),DataTypeSet.outputBitTypes);
		writeValue(16,select.getInput7(),DataTypeSet.outputBitTypes);
		writeValue(17,select.getInput8(),DataTypeSet.outputBitTypes);
		writeOutput(18,select.getOutput(),DataTypeSet.outputBitTypesExtended,true);
	}
}
