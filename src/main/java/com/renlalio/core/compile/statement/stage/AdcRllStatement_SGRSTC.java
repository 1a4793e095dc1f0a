package com.renlalio.core.compile.statement.stage;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_SGRSTC;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.AbstractInstructionStatement;
import unnamed.DataTypeSet;

/**
 * Creates RLL Data Statement objects for SGRSTC AdcInstructions.
 */
public class AdcRllStatement_SGRSTC extends AbstractInstructionStatement {
	
        /**
         * Kept for toString, which prints the name as written even when no tag matched it.
         */
        private String stageCounterName;
        
	/**
         * Constructor.
         *
         * @param compiler compiler to which this statement is being added
         * @param inst The AdcInstruction obtained from the parsing step of the compile
         * @param rungInputs an operand containing rung input bit sequence
         */
	public AdcRllStatement_SGRSTC( AdcCompiler compiler, AdcInstruction inst, AdcRllOperand rungInputs) {
		super( compiler, "SGRSTC", inst);

        AdcInst_SGRSTC sgrstc = (AdcInst_SGRSTC)inst;
        
        writeValue(1, rungInputs, DataTypeSet.inputBitTypes);
        stageCounterName = sgrstc.getStageCounterName();
		AdcAbstractTag tag;
		// A name that resolves to a tag makes operand 2 refer to that tag at offset 0. Otherwise
		// operand 2 holds 0 and compilation continues without an error.
		if ((tag = compiler.findTag(stageCounterName)) != null) {
			writeValue(2, new AdcDataOperand(0, tag));
		}
		else {
			writeValue(2, 0);
		}
 	}
        
        @Override
        public final String toString() {        
        	StringBuffer opCode = new StringBuffer(name);
        	opCode.append("\t");
        	// The output is the name, a tab, the label, a comma and spaces, and then the stage
        	// counter name.
        	opCode.append(getName2()).append(",      ");
			opCode.append(stageCounterName).append("\n");                
        	return opCode.toString();
		}
}
