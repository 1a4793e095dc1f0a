/*
 * Compiles a FILL instruction into a port statement, with the same operand-then-work-area order as
 * BCPY. Fill data goes in slot 3, the destination array in 4 and destination bounds in 5 to 8,
 * with compiler row and column ids in 9 and 10 and an overflow bit in 11.
 */
package com.renlalio.core.compile.statement.functionblock.array;

import com.renlalio.common.model.instruction.AdcInst_FILL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;
import unnamed.TagUtils;

public class AdcRllStatement_FILL extends PortInstruction
{

    public AdcRllStatement_FILL(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand)
    {
        this(compiler, "FILL", instruction, operand, DataTypeSet.realSubset, DataTypeSet.outputBitTypes);
    }

    private AdcRllStatement_FILL(AdcCompiler compiler, String instructionName, AdcInstruction instruction,
                                 AdcRllOperand operand, DataTypeSet typeSet, DataTypeSet outputSet)
    {
        super(compiler, instructionName, instruction, operand);

        // The cast throws ClassCastException for any instruction that is not an AdcInst_FILL.
        AdcInst_FILL fillArray = (AdcInst_FILL) instruction;

        this.writeValue(1, operand, DataTypeSet.inputBitTypes);
        this.reserveWorkArea(2);

        // Fill data is checked against outputSet, which the public constructor sets to
        // outputBitTypes, while the destination uses realSubset.
        this.writeValue(3, fillArray.getSrcFillData(), outputSet, true);
        this.writeOutput(4, fillArray.getDestArray(), typeSet, true);

        // Destination rows are always flagged; the column bounds below are flagged only for a 2D
        // destination tag.
        this.writeValue(5, fillArray.getDestStartRow(), DataTypeSet.outputBitTypes, true);
        this.writeValue(6, fillArray.getDestEndRow(), DataTypeSet.outputBitTypes, true);

        boolean isMultiArray = TagUtils.is2DTag((AdcAbstractTag) fillArray.getDestArray().getData());
        this.writeValue(7, fillArray.getDestStartCol(), DataTypeSet.outputBitTypes, isMultiArray);
        this.writeValue(8, fillArray.getDestEndCol(), DataTypeSet.outputBitTypes, isMultiArray);

        this.writeValue(9, compiler.nextRowId());
        this.writeValue(10, compiler.nextColId());

        this.writeOutput(11, fillArray.getOverflowBit(), DataTypeSet.inputBitTypesExtended);
    }

}
