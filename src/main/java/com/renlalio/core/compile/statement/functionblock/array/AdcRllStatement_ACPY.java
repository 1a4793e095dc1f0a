/*
 * Compiles an ACPY array copy into a port statement. After a work area in slot 1 and the rung
 * operand in slot 2, it writes the source and destination arrays, their row and column bounds, ids
 * from the compiler, an overflow output bit and the clear-source flag. Row bounds are flagged only
 * for a 2D tag, while column bounds are always flagged.
 */
package com.renlalio.core.compile.statement.functionblock.array;

import com.renlalio.common.model.instruction.AdcInst_ACPY;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;
import unnamed.TagUtils;

public class AdcRllStatement_ACPY extends PortInstruction
{

    public AdcRllStatement_ACPY(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand)
    {
        // Delegates with DataTypeSet.allGroup, so the source and destination arrays are checked
        // against the same set.
        this(compiler, "ACPY", instruction, operand, DataTypeSet.allGroup);
    }

    private AdcRllStatement_ACPY(AdcCompiler compiler, String instructionName, AdcInstruction instruction,
            AdcRllOperand operand, DataTypeSet typeSet)
    {
        super(compiler, instructionName, instruction, operand);

        AdcInst_ACPY copyArray = (AdcInst_ACPY) instruction;

        this.reserveWorkArea(1);
        this.writeValue(2, operand, DataTypeSet.inputBitTypes);

        this.writeValue(3, copyArray.getSourceArray(), typeSet, true);
        this.writeOutput(4, copyArray.getDestinationArray(), typeSet, true);

        // getData() must return an AdcAbstractTag or the cast throws ClassCastException. A 1D
        // source leaves the row-bound flags for slots 5 and 6 false.
        boolean isSourceArray = TagUtils.is2DTag((AdcAbstractTag) copyArray.getSourceArray().getData());
        this.writeValue(5, copyArray.getSourceStartRow(), DataTypeSet.outputBitTypes, isSourceArray);
        this.writeValue(6, copyArray.getSourceEndRow(), DataTypeSet.outputBitTypes, isSourceArray);
        this.writeValue(7, copyArray.getSourceStartColumn(), DataTypeSet.outputBitTypes, true);
        this.writeValue(8, copyArray.getSourceEndColumn(), DataTypeSet.outputBitTypes, true);

        boolean isDestinationArray = TagUtils.is2DTag((AdcAbstractTag) copyArray.getDestinationArray().getData());
        this.writeValue(9, copyArray.getDestinationStartRow(), DataTypeSet.outputBitTypes, isDestinationArray);
        this.writeValue(10, copyArray.getDestinationStartColumn(), DataTypeSet.outputBitTypes, true);

        // Slots 11 and 12 hold whatever the compiler's nextRowId and nextColId return when this
        // statement is built.
        this.writeValue(11, compiler.nextRowId());
        this.writeValue(12, compiler.nextColId());

        this.writeOutput(13, copyArray.getOverFlow(), DataTypeSet.inputBitTypesExtended);
        this.writeValue(14, copyArray.getClearSource() ? 1 : 0);
    }
}
