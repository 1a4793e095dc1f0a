package com.renlalio.core.compile.statement.stage;

import unnamed.AbstractInstructionStatement;
import unnamed.IntWordList;

/**
 * Creates a compiled object for CallStage instructions.
 */
public class AdcRllStatement_CALLSTAGE extends AbstractInstructionStatement {
    
    
    @Override
    public final int getWordCount() {
       // Must match emit, which appends exactly two words: the resolved instruction word and the
       // argument word.
       return 2;
    }


    /**
     * The first word is the operand resolved against this statement's name; the argument word is
     * always 0.
     */
    @Override
    public final void emit(IntWordList opBuf) {        
        
        //Build Instruction portion of WORD
        opBuf.appendWord(getOperand().resolve(getName()));
        
        //Build Argument Word    
        opBuf.appendWord(new Integer(0));                        
    }


    //readable form of the statement
    @Override
    public final String toString() {        
        StringBuffer opCode = new StringBuffer(name);
        opCode.append("\t");
        opCode.append((String) null).append("\n");                
        return opCode.toString();
    }

}
