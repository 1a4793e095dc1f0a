/*
 * Compiles an ASTAT array statistic into a port statement. It writes a work area and the rung
 * operand, the source array and its bounds, and the result output. It then writes the statistic
 * type with its two optional comparison values, compiler row and column ids, and an overflow bit.
 */
package com.renlalio.core.compile.statement.functionblock.array;

import com.renlalio.common.model.instruction.AdcInst_ASTAT;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;
import unnamed.TagUtils;

public class AdcRllStatement_ASTAT extends PortInstruction
{

    public AdcRllStatement_ASTAT(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand)
    {
        this(compiler, "ASTAT", instruction, operand, DataTypeSet.allGroup);
    }

    private AdcRllStatement_ASTAT(AdcCompiler compiler, String instructionName, AdcInstruction instruction,
            AdcRllOperand operand, DataTypeSet typeSet)
    {
        super(compiler, instructionName, instruction, operand);

        AdcInst_ASTAT arrayStatement = (AdcInst_ASTAT) instruction;

        this.reserveWorkArea(1);
        this.writeValue(2, operand, DataTypeSet.inputBitTypes);
        // The source array is written through writeOutput with the allGroup set, not through
        // writeValue.
        this.writeOutput(3, arrayStatement.getSourceArray(), typeSet, true);

        // Row-bound flags follow whether the source tag is 2D, and column bounds are always
        // flagged.
        boolean isSourceArray = TagUtils.is2DTag((AdcAbstractTag) arrayStatement.getSourceArray().getData());
        this.writeValue(4, arrayStatement.getSourceStartRow(), DataTypeSet.outputBitTypes, isSourceArray);
        this.writeValue(5, arrayStatement.getSourceEndRow(), DataTypeSet.outputBitTypes, isSourceArray);
        this.writeValue(6, arrayStatement.getSourceStartColumn(), DataTypeSet.outputBitTypes, true);
        this.writeValue(7, arrayStatement.getSourceEndColumn(), DataTypeSet.outputBitTypes, true);

        this.writeOutput(8, arrayStatement.getOutput(), DataTypeSet.outputBitTypesExtended, true);

        // The statistic type picks which comparison value is flagged: 5 flags the greater-than
        // value in slot 10, 6 flags the less-than value in slot 11, and any other type flags
        // neither.
        final int statType = arrayStatement.getStatType();
        this.writeValue(9, statType);
        this.writeValue(10, arrayStatement.getGreaterThanValue(), DataTypeSet.outputBitTypes, statType == 5);
        this.writeValue(11, arrayStatement.getLessThanValue(), DataTypeSet.outputBitTypes, statType == 6);

        this.writeValue(12, compiler.nextRowId());
        this.writeValue(13, compiler.nextColId());

        this.writeOutput(14, arrayStatement.getOverFlow(), DataTypeSet.inputBitTypesExtended);
    }

}
