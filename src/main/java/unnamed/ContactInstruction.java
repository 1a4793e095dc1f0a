/*
 * Fills the compiled edge contact's numbered slots in order: a work area at 1, then edge type,
 * contact operand and group tag.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcEdgeContact;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

/**
 * Compiles edge contact instructions.
 *
 */
public class ContactInstruction extends CompileInstructionBase {
    /**
     * Constructor.
     */
    public ContactInstruction(AdcCompiler compiler, String name,
            AdcEdgeContact contact, AdcRllOperand groupTag) {
        super(compiler, name, contact);
        
        reserveWorkArea(1);
        writeValue(2, contact.getEdgeType());
        writeValue(3, contact.getOperand(), DataTypeSet.inputBitTypes, true);
        // The group tag uses the extended input bit type set, not the operand's set.
        writeValue(4, groupTag, DataTypeSet.inputBitTypesExtended);
    }
    
}
