package com.renlalio.core.compile.statement.stage;

import com.renlalio.common.model.instruction.AdcInst_SGCNT;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.AbstractInstructionStatement;
import unnamed.DataTypeSet;

/**
 * Creates compiled stage counter objects.
 */
public class AdcRllStatement_SGCNT extends AbstractInstructionStatement {

        
    /**
        * Constructor.
        *
        * @param compiler compiler to which this statement is being added
        * @param inst the instruction object
        * @param rungInputs the operands for rung inputs
        */
    public AdcRllStatement_SGCNT(AdcCompiler compiler, AdcInstruction inst, AdcRllOperand rungInputs) {
        super(compiler, "SGCNT", inst);
        AdcInst_SGCNT sgcnt = (AdcInst_SGCNT)inst;

        // Operand index 2 is left unassigned: rung inputs take 1 and the counter fields start at
        // 3.
        writeValue(1, rungInputs, DataTypeSet.inputBitTypes);                   
        // The current value is placed twice, as operand 3 here and as value 8 with extended output
        // bit types.
        writeValue(3, sgcnt.getCurrentValue());
        writeValue(4, sgcnt.getPresetValue(), DataTypeSet.outputBitTypes);      
        
        // The equal, greater-than and less-than preset bits fill values 5, 6 and 7 in that order.
        writeValue(5, sgcnt.getEqPresetBit(), DataTypeSet.inputBitTypesExtended);
        writeValue(6, sgcnt.getGtPresetBit(), DataTypeSet.inputBitTypesExtended);
        writeValue(7, sgcnt.getLtPresetBit(), DataTypeSet.inputBitTypesExtended);
        writeValue(8, sgcnt.getCurrentValue(), DataTypeSet.outputBitTypesExtended);
    }

}
