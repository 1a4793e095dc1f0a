/*
 * Base for compiled instructions that address a drive node. The constructor writes a fixed operand
 * sequence from slot 1: instance index, node number, five status bits, then an exception string
 * and its width. Each write advances the slot counter, so the order of these calls fixes the
 * operand layout. Subclasses append further output bits with addReflectedOperand, and the drive
 * type read from the drive data decides which of them are filled. No separate operation item is
 * produced.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcGsDriveData;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.Vector;

public abstract class GsDriveInstruction extends NumberedInstruction {

    /**
     * Read from the drive data; addReflectedOperand branches on 1, 2 and any other value.
     */
    protected int driveType;
    /** False: these instructions have no separate operation item. */
    protected boolean hasOperation;
    private AdcGsDriveData driveData;

    public GsDriveInstruction(AdcCompiler compiler, String mnemonic, AdcInstruction instruction, AdcGsDriveData gsDrive) {
        super(compiler, mnemonic, instruction);
        hasOperation = false;
        this.driveData = gsDrive;
        this.driveType = driveData.getDriveType();
        int numOperands = 1;
        // Instance indexes above 64 are rejected before any operand is written.
        if (instanceIndex > 64) {
            throw new CompilerException("GS_INST_TOO_MANY");
        }
        writeValue(numOperands++, instanceIndex);
        Vector nodeSet = PlcManager.getPlc().getEdriveNodes();
        // The node number must be among the PLC's drive nodes, or compilation fails with that
        // number in the message.
        if(!nodeSet.contains(driveData.getNodeNumber())) {
            throw new CompilerException("GS_MODULE_NOT_FOUND", String.valueOf(driveData.getNodeNumber()));
        }
        writeValue(numOperands++, driveData.getNodeNumber());
        AdcDataOperand operandHolder;
        operandHolder = (AdcDataOperand) getArgument("getCompleteBit", null);
        writeValue(numOperands++, operandHolder, DataTypeSet.inputBitTypesExtended);
        operandHolder = (AdcDataOperand) getArgument("getSuccessBit", null);
        writeValue(numOperands++, operandHolder, DataTypeSet.inputBitTypesExtended);
        operandHolder = (AdcDataOperand) getArgument("getBusyBit", null);
        writeValue(numOperands++, operandHolder, DataTypeSet.inputBitTypesExtended);
        operandHolder = (AdcDataOperand) getArgument("getErrorBit", null);
        writeValue(numOperands++, operandHolder, DataTypeSet.inputBitTypesExtended);
        operandHolder = (AdcDataOperand) getArgument("getTimeoutBit", null);
        writeValue(numOperands++, operandHolder, DataTypeSet.inputBitTypesExtended);
        operandHolder = (AdcDataOperand) getArgument("getExceptionString", null);
        // The exception string is resolved without checks; when it is absent, a null operand and a
        // width of 0 are written.
        AdcRllOperand bdOperandHolder = (operandHolder == null ? null : resolveOperandUnchecked(operandHolder, 1));
        writeValue(numOperands++, bdOperandHolder, DataTypeSet.wordInputTypesExtended);
        writeValue(numOperands++, (bdOperandHolder == null ? 0 : bdOperandHolder.getWidth()));
    }

    /**
     * Writes one output bit operand at operandIndex and returns the next index. Drive type 1 uses
     * isCistOK, 2 uses isMesOK and any other uses isIntOK. When that flag is false or source is
     * null, null is passed to writeOutput. Otherwise the value comes from source's "get" +
     * methodSuffix method, so the suffix Done calls getDone. A reflection failure is logged, null
     * is written, and the index still advances.
     */
    protected final int addReflectedOperand(int operandIndex, Object source, String methodSuffix, boolean isCistOK, boolean isMesOK, boolean isIntOK) {
        boolean methodAllowed = false;
        if (driveType == 1) methodAllowed = isCistOK;
        else if (driveType == 2) methodAllowed = isMesOK;
        else methodAllowed = isIntOK;

        AdcDataOperand result = null;
        try {
            result = (source == null || !methodAllowed ? null : 
                ((AdcDataOperand) source.getClass().getMethod(("get" + methodSuffix), null).invoke(source, null)));
        } catch (Exception exception) {
            AppLogger.logError(exception);
        }
        writeOutput(operandIndex++, result, DataTypeSet.outputBitTypes);
        return operandIndex;
    }

    @Override
    public final NumberedCompilerItem getOperation() {
        return null;
    }

}
