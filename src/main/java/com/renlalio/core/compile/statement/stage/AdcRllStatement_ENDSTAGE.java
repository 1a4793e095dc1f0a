package com.renlalio.core.compile.statement.stage;

import com.renlalio.core.compile.operand.AdcRllOperand;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.statement.coil.AdcRllStatement_END;

/**
 * <b>AdcRllStatement_ENDSTAGE</b> - Compiled statement for the end stage instruction.
 * Identical to the {@link AdcRllStatement_END} statement.
 */	
public class AdcRllStatement_ENDSTAGE extends AdcRllStatement_END {    

    public AdcRllStatement_ENDSTAGE(AdcCompiler compiler, AdcInstruction inst, AdcRllOperand operand) {
        super(compiler, "ENDSTAGE", inst, operand);
    }
        
}
