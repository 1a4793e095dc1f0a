package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_PID;
import com.renlalio.common.model.instruction.AdcPID_Advanced;
import com.renlalio.common.model.instruction.AdcPID_Alarms;
import com.renlalio.common.model.instruction.AdcPID_Setup;
import com.renlalio.core.compile.AdcCompiler;

import unnamed.DataTypeSet;
import unnamed.NumberedCompilerItem;
import unnamed.NumberedInstruction;

/**
 * Builds the SETPID statement from an AdcInst_PID as numbered slots 1 to 117. The major loop takes
 * slots 1 to 58, the cascade minor loop takes 59 to 108, and fixed values follow. Slot numbers are
 * positional, so renumbering or reordering changes the emitted layout.
 */
public class AdcRllStatement_SETPID extends NumberedInstruction {

    public AdcRllStatement_SETPID(AdcCompiler compiler, AdcInst_PID instruction) {
        super(compiler, "SETPID", instruction);

        AdcPID_Setup setup = instruction.getSetup();
        AdcPID_Setup setupMinor = instruction.getSetupMinor();
        instruction.getAdvanced().getCascadeModeOption();
        AdcPID_Advanced advanced = instruction.getAdvanced();
        AdcPID_Advanced advancedMinor = instruction.getAdvancedMinor();
        AdcPID_Alarms alarms = instruction.getAlarms();
        AdcPID_Alarms alarmsMinor = instruction.getAlarmsMinor();

        // Slot 1 carries the inherited instanceIndex rather than a user operand.
        addOutputValue(1, instanceIndex);

        // Later slots pass a configuration condition as the last argument (PID type, cascade
        // option), so this flag tracks whether the operand applies; true here means it always
        // does.
        addInput(2, setup.getSetpoint(), DataTypeSet.outputBitTypes, true);
        addInput(3, setup.getProcessVariable(), DataTypeSet.outputBitTypes, true);
        addOutputValue(4, setup.getPidType());
        // The PID type already emitted in slot 4 also gates slot 5: cycle time applies only when
        // the type is 1.
        int cycleTimeType = setup.getPidType();
        addInput(5, setup.getCycleTime(), DataTypeSet.outputBitTypes, cycleTimeType == 1);
        addOutputValue(6, setup.getCycleUnit());

        // The accepted type set flips with PID type: type 1 takes inputBitTypesExtended, any other
        // value takes outputBitTypesExtended.
        addOutput(7, setup.getOutput(),
                setup.getPidType() == 1 ? DataTypeSet.inputBitTypesExtended : DataTypeSet.outputBitTypesExtended, true);
        addInput(8, setup.getPVMax(), DataTypeSet.outputBitTypes, true);
        addInput(9, setup.getPVMin(), DataTypeSet.outputBitTypes, true);
        addInput(10, setup.getOutputMax(), DataTypeSet.outputBitTypes, true);
        addInput(11, setup.getOutputMin(), DataTypeSet.outputBitTypes, true);
        addInput(12, setup.getUpperLimit(), DataTypeSet.outputBitTypes, true);
        addInput(13, setup.getLowerLimit(), DataTypeSet.outputBitTypes, true);
        addInput(14, setup.getProportionalGain(), DataTypeSet.outputBitTypes, true);
        // The integral and derivative gains use the overload without the trailing flag.
        addInput(15, setup.getIntegralGain(), DataTypeSet.outputBitTypes);
        addInput(16, setup.getDerivativeGain(), DataTypeSet.outputBitTypes);
        addOutputValue(17, setup.getResetUnit());
        addInput(18, advanced.getSampleRate(), DataTypeSet.outputBitTypes);
        addInput(19, advanced.getSampleOffset(), DataTypeSet.outputBitTypes);
        // Boolean options are emitted as 1 for true and 0 for false, here and in the other flag
        // slots.
        addOutputValue(20, advanced.getSampleOffsetAuto() ? 1 : 0);
        addInput(21, advanced.getDerivativeLimit(), DataTypeSet.outputBitTypes);
        addInput(22, advanced.getBiasTerm(), DataTypeSet.outputBitTypes);
        addOutputValue(23, advanced.getFreezeBiasEnable() ? 1 : 0);
        addInput(24, advanced.getFreezeBiasOutputMax(), DataTypeSet.outputBitTypes);
        addInput(25, advanced.getFreezeBiasOutputMin(), DataTypeSet.outputBitTypes);
        addInput(26, advanced.getFeedForward(), DataTypeSet.outputBitTypes);
        addInput(27, advanced.getErrorDeadBand(), DataTypeSet.outputBitTypes);
        addOutputValue(28, advanced.getPidAlgo1Type());
        addOutputValue(29, advanced.getPidAlgo2Type());
        addInput(30, advanced.getErrorSquared(), DataTypeSet.inputBitTypes);
        addInput(31, advanced.getLinearSqRootExtract(), DataTypeSet.inputBitTypes);
        addOutputValue(32, advanced.getTransferMode());
        addOutputValue(33, advanced.getCascadeModeOption() ? 1 : 0);
        addInput(34, advanced.getCascadeModeControl(), DataTypeSet.inputBitTypes);
        addOutputValue(35, advanced.getBaseDerOnPv() ? 1 : 0);
        addInput(36, advanced.getProcOutputPerc(), DataTypeSet.outputBitTypesExtended);
        addInput(37, alarms.getLowLimitValue(), DataTypeSet.outputBitTypes);
        addInput(38, alarms.getLowLowLimitValue(), DataTypeSet.outputBitTypes);
        addInput(39, alarms.getHighLimitValue(), DataTypeSet.outputBitTypes);
        addInput(40, alarms.getHighHighLimitValue(), DataTypeSet.outputBitTypes);
        addInput(41, alarms.getDevLimitYellow(), DataTypeSet.outputBitTypes);
        addInput(42, alarms.getDevLimitOrange(), DataTypeSet.outputBitTypes);
        addInput(43, alarms.getRateOfChange(), DataTypeSet.outputBitTypes);
        addInput(44, alarms.getAlarmHysteresis(), DataTypeSet.outputBitTypes);
        addOutput(45, alarms.getLowLimitAlarmBit(), DataTypeSet.inputBitTypesExtended);
        addOutput(46, alarms.getLowLowLimitAlarmBit(), DataTypeSet.inputBitTypesExtended);
        addOutput(47, alarms.getHighLimitAlarmBit(), DataTypeSet.inputBitTypesExtended);
        addOutput(48, alarms.getHighHighLimitAlarmBit(), DataTypeSet.inputBitTypesExtended);
        addOutput(49, alarms.getDevLimitYellowBit(), DataTypeSet.inputBitTypesExtended);
        addOutput(50, alarms.getDevLimitOrangeBit(), DataTypeSet.inputBitTypesExtended);
        addOutput(51, alarms.getRateOfChangeBit(), DataTypeSet.inputBitTypesExtended);
        // The auto-tune slots 52 to 58 accept word types (outputWordTypes), unlike the bit type
        // sets used above.
        addInput(52, instruction.getAutoTuneCntrl(), DataTypeSet.outputWordTypes);
        addInput(53, instruction.getAutoTuneType(), DataTypeSet.outputWordTypes);
        addInput(54, instruction.getLoopType(), DataTypeSet.outputWordTypes);
        addInput(55, instruction.getPvDeadband(), DataTypeSet.outputWordTypes);
        addInput(56, instruction.getPvInitBump(), DataTypeSet.outputWordTypes);
        addInput(57, instruction.getMaxStepSize(), DataTypeSet.outputWordTypes);
        addInput(58, instruction.getAutoTuneStatus(), DataTypeSet.outputWordTypes);

        // Minor Loop
        boolean enableMinor = advanced.getCascadeModeOption();
        // Minor-loop operands are gated by the major loop's cascade option, read into enableMinor,
        // not by advancedMinor's own option.
        addInput(59, setupMinor.getSetpoint(), DataTypeSet.outputBitTypes, enableMinor);
        addInput(60, setupMinor.getProcessVariable(), DataTypeSet.outputBitTypes, enableMinor);
        addOutputValue(61, setupMinor.getPidType());
        // The minor cycle time applies only when the minor PID type is 1 and the cascade option is
        // on both at once.
        addOutput(62, setupMinor.getCycleTime(), DataTypeSet.outputBitTypesExtended, setupMinor.getPidType() == 1 && enableMinor);
        addOutputValue(63, setupMinor.getCycleUnit());
        // As in slot 7, the minor output's type set depends on the minor PID type being 1.
        addOutput(64, setupMinor.getOutput(), setupMinor.getPidType() == 1 ? DataTypeSet.inputBitTypesExtended : DataTypeSet.outputBitTypesExtended, enableMinor);
        addInput(65, setup.getOutputMax(), DataTypeSet.outputBitTypes, enableMinor);
        addInput(66, setup.getOutputMin(), DataTypeSet.outputBitTypes, enableMinor);
        addInput(67, setupMinor.getOutputMax(), DataTypeSet.outputBitTypes, enableMinor);
        addInput(68, setupMinor.getOutputMin(), DataTypeSet.outputBitTypes, enableMinor);
        addInput(69, setupMinor.getUpperLimit(), DataTypeSet.outputBitTypes, enableMinor);
        addInput(70, setupMinor.getLowerLimit(), DataTypeSet.outputBitTypes, enableMinor);
        addInput(71, setupMinor.getProportionalGain(), DataTypeSet.outputBitTypes, enableMinor);
        addInput(72, setupMinor.getIntegralGain(), DataTypeSet.outputBitTypes, enableMinor);
        addInput(73, setupMinor.getDerivativeGain(), DataTypeSet.outputBitTypes);
        addOutputValue(74, setupMinor.getResetUnit());
        addInput(75, advancedMinor.getSampleRate(), DataTypeSet.outputBitTypes);
        addInput(76, advancedMinor.getSampleOffset(), DataTypeSet.outputBitTypes);
        addOutputValue(77, advancedMinor.getSampleOffsetAuto() ? 1 : 0);
        addInput(78, advancedMinor.getDerivativeLimit(), DataTypeSet.outputBitTypes);
        addInput(79, advancedMinor.getBiasTerm(), DataTypeSet.outputBitTypes);
        addOutputValue(80, advanced.getFreezeBiasEnable() ? 1 : 0);
        addInput(81, advancedMinor.getFreezeBiasOutputMax(), DataTypeSet.outputBitTypes);
        addInput(82, advancedMinor.getFreezeBiasOutputMin(), DataTypeSet.outputBitTypes);
        addInput(83, advancedMinor.getFeedForward(), DataTypeSet.outputBitTypes);
        addInput(84, advancedMinor.getErrorDeadBand(), DataTypeSet.outputBitTypes);
        addOutputValue(85, advancedMinor.getPidAlgo1Type());
        addOutputValue(86, advancedMinor.getPidAlgo2Type());
        addInput(87, advancedMinor.getErrorSquared(), DataTypeSet.inputBitTypes);
        addInput(88, advancedMinor.getLinearSqRootExtract(), DataTypeSet.inputBitTypes);
        addOutputValue(89, advancedMinor.getTransferMode());
        addOutputValue(90, advancedMinor.getCascadeModeOption() ? 1 : 0);
        addInput(91, advancedMinor.getCascadeModeControl(), DataTypeSet.inputBitTypes);
        addOutputValue(92, advanced.getBaseDerOnPv() ? 1 : 0);
        addInput(93, advanced.getProcOutputPerc(), DataTypeSet.outputBitTypesExtended);
        addInput(94, alarmsMinor.getLowLimitValue(), DataTypeSet.outputBitTypes);
        addInput(95, alarmsMinor.getLowLowLimitValue(), DataTypeSet.outputBitTypes);
        addInput(96, alarmsMinor.getHighLimitValue(), DataTypeSet.outputBitTypes);
        addInput(97, alarmsMinor.getHighHighLimitValue(), DataTypeSet.outputBitTypes);
        addInput(98, alarmsMinor.getDevLimitYellow(), DataTypeSet.outputBitTypes);
        addInput(99, alarmsMinor.getDevLimitOrange(), DataTypeSet.outputBitTypes);
        addInput(100, alarmsMinor.getRateOfChange(), DataTypeSet.outputBitTypes);
        addInput(101, alarmsMinor.getAlarmHysteresis(), DataTypeSet.outputBitTypes);
        addOutput(102, alarmsMinor.getLowLimitAlarmBit(), DataTypeSet.inputBitTypesExtended);
        addOutput(103, alarmsMinor.getLowLowLimitAlarmBit(), DataTypeSet.inputBitTypesExtended);
        addOutput(104, alarmsMinor.getHighLimitAlarmBit(), DataTypeSet.inputBitTypesExtended);
        addOutput(105, alarmsMinor.getHighHighLimitAlarmBit(), DataTypeSet.inputBitTypesExtended);
        addOutput(106, alarmsMinor.getDevLimitYellowBit(), DataTypeSet.inputBitTypesExtended);
        addOutput(107, alarmsMinor.getDevLimitOrangeBit(), DataTypeSet.inputBitTypesExtended);
        addOutput(108, alarmsMinor.getRateOfChangeBit(), DataTypeSet.inputBitTypesExtended);
        // Slots 109 to 115 are always emitted as zero, whatever the instruction holds.
        addOutputValue(109, 0);
        addOutputValue(110, 0);
        addOutputValue(111, 0);
        addOutputValue(112, 0);
        addOutputValue(113, 0);
        addOutputValue(114, 0);
        addOutputValue(115, 0);
        // Slots 116 and 117 are fixed constants and go through addInputValue, unlike the other
        // fixed values.
        addInputValue(116, 0x400);
        addInputValue(117, 0x1000);
    }

    /**
     * Always returns null; being final, no subclass can supply an operation.
     */
    @Override
    public final NumberedCompilerItem getOperation() {
        return null;
    }

}
