/*
 * Compiles an EXTR instruction into a port statement. It writes the rung operand in slot 1, a work
 * area in slot 2 and a packed type word in slot 3, then the unwrapped array, an index, the
 * extracted value output, compiler ids and an overflow bit.
 */
package com.renlalio.core.compile.statement.functionblock.array;

import com.renlalio.common.model.instruction.AdcInst_EXTR;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_EXTR extends PortInstruction
{

    public AdcRllStatement_EXTR(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand)
    {
        // The array is checked against realTypes and the extracted value against
        // outputBitTypesExtended.
        this(compiler, "EXTR", instruction, operand, DataTypeSet.realTypes, DataTypeSet.outputBitTypesExtended);
    }

    private AdcRllStatement_EXTR(AdcCompiler compiler, String instructionName, AdcInstruction instruction,
                                 AdcRllOperand operand, DataTypeSet typeSet, DataTypeSet outputSet)
    {
        super(compiler, instructionName, instruction, operand);

        final AdcInst_EXTR extractArray = (AdcInst_EXTR) instruction;

        this.writeValue(1, operand, DataTypeSet.inputBitTypes);
        this.reserveWorkArea(2);

        final int extractType = extractArray.getExtractType();

        // Extract type in the low byte, clear-location flag in bit 8
        final int geometricExtraction = extractType | ((extractArray.getClearLocation() ? 1 : 0) << 8);
        // Example: extractType 3 with clearLocation true packs to 3 | 256 = 259; with it false the
        // word stays 3.
        this.writeValue(3, geometricExtraction);
        this.writeValue(4, unwrapArray(extractArray.getExtractArray()), typeSet, true);
        // The index number is flagged only for extract type 3, tested on the raw type and not on
        // the packed word.
        this.writeValue(5, extractArray.getIndexNumber(), DataTypeSet.outputBitTypes, extractType == 3);
        this.writeOutput(6, extractArray.getExtractedValue(), outputSet, true);

        this.writeValue(7, compiler.nextRowId());
        this.writeValue(8, compiler.nextColId());

        this.writeOutput(9, extractArray.getOverflowBit(), DataTypeSet.inputBitTypesExtended);
    }
}
