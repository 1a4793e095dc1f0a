/*
 * Compiles a CALLSTAGE instruction into a fixed two-word entry: an opcode looked up in the tag
 * registry by the statement's second name, then a zero argument word. The rung operand passed to
 * the constructor is not used.
 */
package com.renlalio.core.compile.statement.stage;

import com.renlalio.core.compile.operand.AdcRllOperand;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.common.model.instruction.AdcInstruction;
import unnamed.AbstractInstructionStatement;
import unnamed.IntWordList;

/**
 * Creates a compiled object for CallStage instructions.
 */
public class AdcRllStatement_CALLSTAGE extends AbstractInstructionStatement {

    public AdcRllStatement_CALLSTAGE(AdcCompiler compiler, AdcInstruction inst, AdcRllOperand operand) {
        super(compiler, "CALLSTAGE", inst);
    }
    
    
    @Override
    public final int countSize() {
       // This count must match the two appendWord calls in write. If a word is added there, this
       // number has to change with it.
       return 2;
    }


    @Override
    public final void write(IntWordList opBuf) {        
        
        //Build Instruction portion of WORD
        opBuf.appendWord(getTagRegistry().getCode(getName2()));
        
        //Build Argument Word    
        opBuf.appendWord(new Integer(0));                        
    }


    //readable form of the statement
    @Override
    public final String toString() {        
        // The readable form is the name, a tab, then the second name and a newline.
        StringBuffer opCode = new StringBuffer(name);
        opCode.append("\t");
        opCode.append(getName2()).append("\n");                
        return opCode.toString();
    }

}
