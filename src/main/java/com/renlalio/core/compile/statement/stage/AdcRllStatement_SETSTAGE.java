/*
 * Declares the SETSTAGE statement with a static table from stage output values to compiled values
 * and two methods that take a stage value. The constructor passes only the name and the
 * instruction to the base class, so the rung operand is not used.
 */
package com.renlalio.core.compile.statement.stage;

import com.renlalio.core.compile.operand.AdcRllOperand;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.common.model.instruction.AdcInstruction;
import java.util.HashMap;
import java.util.Map;

import unnamed.AbstractInstructionStatement;
import unnamed.NumericOperand;

@SuppressWarnings({"unchecked","rawtypes"})
public class AdcRllStatement_SETSTAGE extends AbstractInstructionStatement {

    public AdcRllStatement_SETSTAGE(AdcCompiler compiler, AdcInstruction inst, AdcRllOperand operand) {
        super(compiler, "SETSTAGE", inst);
    }
   
    /**
     * Maps stage output values to their compiled values.
     */
    private static Map stageMap;
    static {
        // The table maps 0, 1, 2 and 5 to themselves but swaps 3 and 4, so an output of 4 maps to
        // 3 and 3 maps to 4. Keys outside 0 through 5 have no entry.
        stageMap = new HashMap();
        stageMap.put(new Integer(0), new Integer(0));
        stageMap.put(new Integer(1), new Integer(1));
        stageMap.put(new Integer(2), new Integer(2));
        stageMap.put(new Integer(4), new Integer(3));
        stageMap.put(new Integer(3), new Integer(4));
        stageMap.put(new Integer(5), new Integer(5));

    }
    
        
    /**
     * Set the stage output to the supplied binary value.
     */
        public final void setStageOutput(int stageValue) {        
            ((NumericOperand)null).setInt(stageValue);
        }
        
    /**
     * Reset the stage output to the supplied value.
     */
        public final void resetStageOutput(int stageValue) {        
            ((NumericOperand)null).setInt(stageValue);
        }
}
