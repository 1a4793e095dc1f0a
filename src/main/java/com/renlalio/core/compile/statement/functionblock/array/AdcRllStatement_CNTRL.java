/*
 * Compiles a CNTRL instruction into a port statement. It writes a work area, the rung operand, the
 * control type, the unwrapped control array, start and end locations, an optional input and
 * output, compiler ids, an overflow bit and the one-shot flag.
 */
package com.renlalio.core.compile.statement.functionblock.array;

import com.renlalio.common.model.instruction.AdcInst_CNTRL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_CNTRL extends PortInstruction
{
    public AdcRllStatement_CNTRL(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand)
    {
        super(compiler, "CNTRL", instruction, operand);

        final AdcInst_CNTRL cntrl = (AdcInst_CNTRL) instruction;

        this.reserveWorkArea(1);
        this.writeValue(2, operand, DataTypeSet.inputBitTypes);

        final int controlType = cntrl.getControlType();
        this.writeValue(3, controlType);
        // The control array is unwrapped with the inherited unwrapArray before being bound as an
        // output in realGroup.
        this.writeOutput(4, unwrapArray(cntrl.getControlArray()), DataTypeSet.realGroup, true);
        this.writeValue(5, cntrl.getStartLocation(), DataTypeSet.outputBitTypes, true);
        this.writeValue(6, cntrl.getEndLocation(), DataTypeSet.outputBitTypes, true);

        // Only control types 0 and 1 flag the input and output slots; type 2, for example, passes
        // false to both.
        this.writeValue(7, cntrl.getInput(), DataTypeSet.inputGroup, controlType == 0 || controlType == 1);
        this.writeOutput(8, cntrl.getOutput(), DataTypeSet.outputGroup, controlType == 0 || controlType == 1);

        this.writeValue(9, compiler.nextRowId());
        this.writeValue(10, compiler.nextColId());

        this.writeOutput(11, cntrl.getOverflowBit(), DataTypeSet.inputBitTypesExtended);
        this.writeValue(12, cntrl.getOneShot() ? 1 : 0);

    }

}
