/*
 * Compiles a TRIM instruction into a port statement. The rung operand fills slot 1, the trim,
 * maximum and input values fill slots 2 to 4, and the result is bound to output slot 5.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_TRIM;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_TRIM extends PortInstruction
{

    public AdcRllStatement_TRIM(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand)
    {
        super(compiler, "TRIM", instruction, operand);

        // Throws ClassCastException when the caller passes any other instruction type.
        AdcInst_TRIM inst = (AdcInst_TRIM) instruction;

        this.writeValue(1, operand, DataTypeSet.inputBitTypes);

        // All three inputs pass true as the trailing flag.
        this.writeValue(2, inst.getTrimValue(), DataTypeSet.outputBitTypes, true);
        this.writeValue(3, inst.getMaxValue(), DataTypeSet.outputBitTypes, true);
        this.writeValue(4, inst.getInputValue(), DataTypeSet.outputBitTypes, true);
        this.writeOutput(5, inst.getOutputValue(), DataTypeSet.outputBitTypesExtended, true);
    }

}
