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

		setInput(1,input,DataTypeSet.inputBitTypes);
		// Select n sits at slot n+1 and takes bit types. Data input n sits at slot n+9 and takes
		// data types.
		setInput(2,select.getSelect1(),DataTypeSet.inputBitTypes);
		setInput(3,select.getSelect2(),DataTypeSet.inputBitTypes);
		setInput(4,select.getSelect3(),DataTypeSet.inputBitTypes);
		setInput(5,select.getSelect4(),DataTypeSet.inputBitTypes);
		setInput(6,select.getSelect5(),DataTypeSet.inputBitTypes);
		setInput(7,select.getSelect6(),DataTypeSet.inputBitTypes);
		setInput(8,select.getSelect7(),DataTypeSet.inputBitTypes);
		setInput(9,select.getSelect8(),DataTypeSet.inputBitTypes);
		// None of the selects or data inputs is checked, because all of them go through plain
		// setInput.
		setInput(10,select.getInput1(),DataTypeSet.outputBitTypes);
		setInput(11,select.getInput2(),DataTypeSet.outputBitTypes);
		setInput(12,select.getInput3(),DataTypeSet.outputBitTypes);
		setInput(13,select.getInput4(),DataTypeSet.outputBitTypes);
		setInput(14,select.getInput5(),DataTypeSet.outputBitTypes);
		setInput(15,select.getInput6(),DataTypeSet.outputBitTypes);
		setInput(16,select.getInput7(),DataTypeSet.outputBitTypes);
		setInput(17,select.getInput8(),DataTypeSet.outputBitTypes);
		// The output in slot 18 is the only checked operand of this statement.
		setCheckedOutput(18,select.getOutput(),DataTypeSet.outputBitTypesExtended,true);
	}
}
