/*
 * Compiles MOV with BCPY's slot layout and realSubset type set, differing only in the instruction
 * name passed to the base.
 */
package com.renlalio.core.compile.statement.functionblock.array;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;

public class AdcRllStatement_MOV extends AdcRllStatement_BCPY
{

    public AdcRllStatement_MOV(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand)
    {
        super(compiler, "MOV", instruction, operand, DataTypeSet.realSubset);
    }
}
