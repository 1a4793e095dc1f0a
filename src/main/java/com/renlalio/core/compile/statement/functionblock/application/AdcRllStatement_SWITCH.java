/*
 * Compiles a SWITCH instruction into a port statement: the rung operand goes to slot 1, the two
 * inputs to slots 3 and 4, and the result to output slot 5.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_SWITCH;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_SWITCH extends PortInstruction
{

    public AdcRllStatement_SWITCH(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand)
    {
        super(compiler, "SWITCH", instruction, operand);

        // The cast throws ClassCastException if the instruction passed in is not an
        // AdcInst_SWITCH.
        AdcInst_SWITCH inst = (AdcInst_SWITCH) instruction;

        this.writeValue(1, operand, DataTypeSet.inputBitTypes);

        this.writeValue(3, inst.getInput1(), DataTypeSet.outputBitTypes, true);
        this.writeValue(4, inst.getInput2(), DataTypeSet.outputBitTypes, true);
        this.writeOutput(5, inst.getOutput(), DataTypeSet.outputBitTypesExtended, true);
    }

}
