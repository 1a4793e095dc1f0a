/*
 * Compiles an AFILL array fill into a port statement. It writes a work area in slot 1, the rung
 * operand in slot 2, the fill input and destination array in 3 and 4, and destination bounds in 5
 * to 8. Compiler row and column ids go in 9 and 10, and an overflow bit in 11.
 */
package com.renlalio.core.compile.statement.functionblock.array;

import com.renlalio.common.model.instruction.AdcInst_AFILL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;
import unnamed.TagUtils;

public class AdcRllStatement_AFILL extends PortInstruction
{

    public AdcRllStatement_AFILL(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand)
    {
        this(compiler, "AFILL", instruction, operand, DataTypeSet.allGroup);
    }

    private AdcRllStatement_AFILL(AdcCompiler compiler, String instructionName, AdcInstruction instruction,
            AdcRllOperand operand, DataTypeSet typeSet)
    {
        super(compiler, instructionName, instruction, operand);
        AdcInst_AFILL fillArray = (AdcInst_AFILL) instruction;

        this.reserveWorkArea(1);
        this.writeValue(2, operand, DataTypeSet.inputBitTypes);

        // The fill input is checked against inputAllGroup, while the destination uses the allGroup
        // set passed by the public constructor.
        this.writeValue(3, fillArray.getInput(), DataTypeSet.inputAllGroup, true);
        this.writeOutput(4, fillArray.getDestinationArray(), typeSet, true);

        // Only a 2D destination turns on the flags for the row bounds in slots 5 and 6; column
        // bounds always get true.
        boolean isDestinationArray = TagUtils.is2DTag((AdcAbstractTag) fillArray.getDestinationArray().getData());
        this.writeValue(5, fillArray.getDestinationStartRow(), DataTypeSet.outputBitTypes, isDestinationArray);
        this.writeValue(6, fillArray.getDestinationEndRow(), DataTypeSet.outputBitTypes, isDestinationArray);
        this.writeValue(7, fillArray.getDestinationStartColumn(), DataTypeSet.outputBitTypes, true);
        this.writeValue(8, fillArray.getDestinationEndColumn(), DataTypeSet.outputBitTypes, true);

        this.writeValue(9, compiler.nextRowId());
        this.writeValue(10, compiler.nextColId());

        this.writeOutput(11, fillArray.getOverFlow(), DataTypeSet.inputBitTypesExtended);
    }

}
