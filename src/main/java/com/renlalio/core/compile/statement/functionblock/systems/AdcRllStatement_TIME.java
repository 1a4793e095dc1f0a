/*
 * Compiles the TIME instruction into a port instruction whose slots hold the rung inputs, the set
 * type and six date and time fields. Each field goes in with a flag computed once from the set
 * type.
 */
package com.renlalio.core.compile.statement.functionblock.systems;

import com.renlalio.common.model.instruction.AdcInst_TIME;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

/**
 * Creates a compiled instruction for <code>AdcInst_TIME</code>.
 */

    public class AdcRllStatement_TIME extends PortInstruction {

        public AdcRllStatement_TIME(AdcCompiler compiler, AdcInstruction inst, AdcRllOperand rungInputs) {
        super(compiler, "TIME", inst, rungInputs);
            AdcInst_TIME timeDate = (AdcInst_TIME)inst;

            reserveWorkArea(1);
            writeValue(2, rungInputs, DataTypeSet.inputBitTypes);
            // The raw set type goes into slot 3 as a plain value. The flag for slots 4 through 9
            // is computed from this same value.
            writeValue(3, timeDate.getSetType());

            // The flag is true only when the set type equals 0x02. For any other value, for
            // example 0x01, false is passed with all six date and time operands.
            boolean set = timeDate.getSetType() == 0x02;
            writeValue(4, timeDate.getYear(), DataTypeSet.outputBitTypes, set);
            writeValue(5, timeDate.getMonth(), DataTypeSet.outputBitTypes, set);
            writeValue(6, timeDate.getDay(), DataTypeSet.outputBitTypes, set);
            writeValue(7, timeDate.getHour(), DataTypeSet.outputBitTypes, set);
            writeValue(8, timeDate.getMinute(), DataTypeSet.outputBitTypes, set);
            writeValue(9, timeDate.getSecond(), DataTypeSet.outputBitTypes, set); 
        }
    
    }
