package unnamed;

import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.event.ActionEvent;

/**
 * Steps to the next column of the current rung and shows the properties of
 * the instruction found there.
 *
 */
public class RungElementStepper extends AbstractRungAction
{
    /**
     * Steps to the next element of the rung.
     *
     * @return Always true.
     */
    public final boolean canApply()
    {
        // Step to the next location.
        column++;
        
        // The column was advanced before this lookup, whatever the outcome; a missing rung or a
        // non-instruction element shows nothing and still returns true.
        Rung rung = rungs.getRung(row);
        
        
        if (rung != null)
        {
            LadderElement ele = rung.getElement(column);
            if ((ele != null) && (ele.isInstructionElement()))
            {
                AdcInstruction inst = ele.getInstruction();                
                if (inst instanceof AdcInst_NULL) 
                {
                	// A NULL placeholder points back by its position, so row 5 with position 2
                	// reads the instruction at row 3 of this column.
                	int nullRow = row - ((AdcInst_NULL)inst).getPosition();
                	inst = rungs.getInstruction2(nullRow, column);
                }

                // Show the properties of the instruction.
                ViewInstructionPropertiesAction fia = ViewInstructionPropertiesAction.getInstance();

                // Set before actionPerformed so the properties action is handed this instruction.
                fia.userData = inst;
                fia.actionPerformed(new ActionEvent(this, 0, ""));
            }
            
        }
        
        
        return true;
    }
}
