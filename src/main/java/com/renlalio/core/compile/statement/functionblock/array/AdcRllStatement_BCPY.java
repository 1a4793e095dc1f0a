/*
 * Compiles a BCPY block copy into a port statement and serves as the base for MOV through its
 * public five-argument constructor. The rung operand goes into slot 1 and the work area into slot
 * 2, the reverse of ACPY and AFILL. Source and destination arrays, bounds, compiler ids and an
 * overflow bit follow.
 */
package com.renlalio.core.compile.statement.functionblock.array;

import com.renlalio.common.model.instruction.AdcInst_BCPY;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;
import unnamed.TagUtils;

public class AdcRllStatement_BCPY extends PortInstruction
{

    public AdcRllStatement_BCPY(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand)
    {
        // BCPY restricts both arrays to DataTypeSet.realSubset.
        this(compiler, "BCPY", instruction, operand, DataTypeSet.realSubset);
    }

    /**
     * Public so that subclasses such as MOV can reuse this slot layout under their own instruction
     * name and type set.
     */
    public AdcRllStatement_BCPY(AdcCompiler compiler, String instructionName, AdcInstruction instruction,
                                AdcRllOperand operand, DataTypeSet typeSet)
    {
        super(compiler, instructionName, instruction, operand);

        final AdcInst_BCPY copyArray = (AdcInst_BCPY) instruction;

        this.writeValue(1, operand, DataTypeSet.inputBitTypes);
        this.reserveWorkArea(2);

        this.writeValue(3, copyArray.getSrcArray(), typeSet, true);
        this.writeOutput(4, copyArray.getDestArray(), typeSet, true);

        // Source row bounds are always flagged here, whereas column bounds depend on the source
        // tag being 2D, the opposite of ACPY.
        this.writeValue(5, copyArray.getSrcStartRow(), DataTypeSet.outputBitTypes, true);
        this.writeValue(6, copyArray.getSrcEndRow(), DataTypeSet.outputBitTypes, true);

        boolean isSourceArrayMulti = TagUtils.is2DTag((AdcAbstractTag) copyArray.getSrcArray().getData());
        this.writeValue(7, copyArray.getSrcStartCol(), DataTypeSet.outputBitTypes, isSourceArrayMulti);
        this.writeValue(8, copyArray.getSrcEndCol(), DataTypeSet.outputBitTypes, isSourceArrayMulti);

        // The destination start row always applies; the start column applies only to a 2D destination tag.
        boolean isDestinationArrayMulti = TagUtils.is2DTag((AdcAbstractTag) copyArray.getDestArray().getData());
        this.writeValue(9, copyArray.getDestStartRow(), DataTypeSet.outputBitTypes, true);
        this.writeValue(10, copyArray.getDestStartCol(), DataTypeSet.outputBitTypes, isDestinationArrayMulti);

        // Slots 11 and 12 take the compiler's next row and column ids at construction time.
        this.writeValue(11, compiler.nextRowId());
        this.writeValue(12, compiler.nextColId());

        this.writeOutput(13, copyArray.getOverflowBit(), DataTypeSet.inputBitTypesExtended);
    }

}
