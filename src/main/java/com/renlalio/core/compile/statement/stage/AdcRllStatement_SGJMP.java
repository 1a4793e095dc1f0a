/*
 * Compiles the stage jump and, when the instruction's converge flag is set, the converging stage
 * jump. The constructor writes the rung inputs and a jump-bits operand, plus a converge-bits
 * operand for converging jumps. It records the target stage name and adds itself to the compiler's
 * statement group. apply resolves stages from a name table and clears the jump bits, and refresh
 * then fills the converge bits from the current stage that apply resolved.
 */
package com.renlalio.core.compile.statement.stage;

import com.renlalio.common.model.instruction.AdcInst_SGJMP;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.project.AdcStage;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

import unnamed.DataTypeSet;
import unnamed.InstructionEditorBase;
import unnamed.NumericOperand;
import unnamed.RllStatementGroup;
import unnamed.StageBlock;

/**
 * <code>AdcRllStatement_SGJMP</code> compiles the stage jump (SGJMP) and
 * converging stage jump (SGCVJMP) instructions.
 */
public class AdcRllStatement_SGJMP extends InstructionEditorBase {

    private boolean              isConvergeJump = false;
    private AdcStage             stage;
    private StageBlock currentStage;
    private String               targetStageName;
    private StageBlock targetStage;
    
    /**
     * Both operands are handed to writeValue in the constructor and get their values only later,
     * in apply and refresh.
     */
    private NumericOperand jumpBits = new NumericOperand();
    private NumericOperand convergeBits = new NumericOperand();

    /**
     * Constructor.
     * 
     */
    public AdcRllStatement_SGJMP( AdcCompiler compiler, AdcInstruction inst, AdcRllOperand rungInputs) {        

        // The mnemonic is chosen from the converge flag: SGCVJMP when it is set, SGJMP otherwise.
        super( compiler, ((AdcInst_SGJMP)inst).getIsCvgJump() ? "SGCVJMP" : "SGJMP", inst);
                
        writeValue(1, rungInputs, DataTypeSet.inputBitTypes);
        writeValue(2, jumpBits, DataTypeSet.outputBitTypes);
        isConvergeJump = ((AdcInst_SGJMP)inst).getIsCvgJump();
        if (isConvergeJump) {
            // Slot 3 is written only for converging jumps, so a plain SGJMP uses slots 1 and 2
            // only.
            writeValue(3, convergeBits, DataTypeSet.inputBitTypes);
        }        
                    
        AdcInst_SGJMP sgjmp = (AdcInst_SGJMP)inst;

        stage = null;
        
		targetStageName = sgjmp.getTargetStageName();
        RllStatementGroup stepGroup = compiler.statementGroup;
        
        stepGroup.rungs.add(this);
    }
    
    @Override
    public final void apply(Map nameTable)
    {
        // The target is looked up by the stored name. A name missing from the table leaves
        // targetStage null.
        targetStage = (StageBlock)nameTable.get(targetStageName);        
        jumpBits.setInt(0);
        
        if (isConvergeJump) {            
             currentStage = (StageBlock)nameTable.get(stage.getStageSystemId());
            
            TreeSet jumpStages = null;
            jumpStages.add(currentStage);
        }
    }
    
    
    @Override
    public final void refresh()
    {        
        if (isConvergeJump) {             

		    //Set one bit for each used stage.
            TreeSet usedStages = null;
            // This mask has one bit set per used stage. For example, 3 used stages give 2^3 - 1 =
            // 7, binary 111.
            int stageBitsSet = (int)Math.pow(2d, usedStages.size()) - 1;                      
            AdcRllStatement_SETSTAGE setStage = null;
            setStage.setStageOutput(stageBitsSet);

		    //Locate the position in the TreeSet for our current stage.
		    int index = Arrays.binarySearch(usedStages.toArray(), currentStage);                      
            // binarySearch returns a zero-based position, so the converge bits hold a one-based
            // index: the second stage in sorted order gives 2. If the current stage is not found,
            // the search returns a negative value, and index + 1 is zero or less.
            convergeBits.setInt(index + 1);
        }
    }
        
    
}
