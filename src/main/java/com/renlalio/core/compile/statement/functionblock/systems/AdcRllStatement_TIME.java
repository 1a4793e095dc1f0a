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

            setSlot(1);
            setOperand(2, rungInputs, DataTypeSet.inputBitTypes);
            // The raw set type goes into operand 3 unchanged.
            setValue(3, timeDate.getSetType());

            // Only set type 0x02 passes true to each date and time operand below; every other type
            // passes false.
            boolean set = timeDate.getSetType() == 0x02;
            // Year through second take operands 4 to 9 in this fixed order.
            setOperand(4, timeDate.getYear(), DataTypeSet.outputBitTypes, set);
            setOperand(5, timeDate.getMonth(), DataTypeSet.outputBitTypes, set);
            setOperand(6, timeDate.getDay(), DataTypeSet.outputBitTypes, set);
            setOperand(7, timeDate.getHour(), DataTypeSet.outputBitTypes, set);
            setOperand(8, timeDate.getMinute(), DataTypeSet.outputBitTypes, set);
            setOperand(9, timeDate.getSecond(), DataTypeSet.outputBitTypes, set); 
        }
    
    }
