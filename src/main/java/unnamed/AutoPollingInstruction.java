/*
 * Builds a compiled port instruction that turns on automatic polling for a Modbus configuration.
 * The constructor registers the configuration with the compiler, then fills parameter slots 1 to 6
 * in order: a work area, the context operand, the configuration's instance index, and three
 * arguments that each carry a fallback value.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

public class AutoPollingInstruction extends PortInstruction
{
    protected AbstractModbusInstruction config;

    public AutoPollingInstruction(AdcCompiler compiler, String mnemonic, AdcInstruction inst, AdcRllOperand context, AbstractModbusInstruction config)
    {
        super(compiler, mnemonic, inst, context);
        this.config = config;
        compiler.registerModbusInstruction(config);
        this.config = config;
        reserveWorkArea(1);
        writeValue(2, context, DataTypeSet.inputBitTypes);
        writeValue(3, config.instanceIndex);
        // Slot 4 gets 1 when the auto-polling argument is true and 0 otherwise, with false passed
        // as the fallback.
        writeValue(4, !((Boolean)getArgument("getAutoPolling", new Boolean(false))).booleanValue() ? 0 : 1);
        // The polling rate falls back to 100 and the offset to 0.
        writeValue(5, ((Integer)getArgument("getPollingRate", new Integer(100))).intValue());
        writeValue(6, ((Integer)getArgument("getPollingOffset", new Integer(0))).intValue());
    }
}
