package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

/**
 * Compile an instruction that takes a compare target argument.
 * 
 */
public class CompareTargetCompiler
    extends CompileInstructionBase
{
    /**
     * Check that the instruction setup is valid.
     * 
     * @param compiler        is the compilation state to augment
     * @param blockPrefix     prefix the block and instruction to identify an error
     * @param sourceTree      the instruction that was placed in the graphic block
     * @param connector       the left-most connector for the instruction
     */
    public CompareTargetCompiler(
            AdcCompiler compiler, String blockPrefix,
            AdcInstruction sourceTree, AdcRllOperand connector)
    {
        super(compiler, blockPrefix, sourceTree);

        String  prefix = sourceTree.getClass().getName();
        prefix = prefix.substring(prefix.lastIndexOf(".") + 1) + "." + "getCompareTarget";

        // Called by name through reflection, so the instruction's class must have
        // getCompareTarget.
        AdcDataOperand  compareTarget =
          (AdcDataOperand)getInstructionOption(
              "getCompareTarget", sourceTree, null);

        // Operands 1 and 2 must be output bit types. The connector, operand 3, must be one of the
        // extended input bit types.
        writeValue(1, sourceTree.getOperand(),
                     DataTypeSet.outputBitTypes, true);
        writeValue(2, compareTarget,
                     DataTypeSet.outputBitTypes, true);
        writeValue(3, connector, DataTypeSet.inputBitTypesExtended);
    }
}
