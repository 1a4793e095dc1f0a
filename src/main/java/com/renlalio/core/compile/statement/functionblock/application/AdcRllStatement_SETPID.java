/*
 * Translates a PID instruction model into a numbered SETPID statement by writing its settings, in
 * a fixed order, into slots 1 through 117 with the inherited writeValue and writeOutput calls. The
 * major loop's setup, advanced and alarm groups fill slots 2 to 51. Instruction-level auto-tune
 * and loop fields fill 52 to 58, and the minor loop repeats the major layout in 59 to 108. Alarm
 * status bits and loop outputs go through writeOutput; everything else is written as a value.
 * Slots 109 to 117 close the block with fixed constants.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_PID;
import com.renlalio.common.model.instruction.AdcPID_Advanced;
import com.renlalio.common.model.instruction.AdcPID_Alarms;
import com.renlalio.common.model.instruction.AdcPID_Setup;
import com.renlalio.core.compile.AdcCompiler;

import unnamed.DataTypeSet;
import unnamed.NumberedCompilerItem;
import unnamed.NumberedInstruction;

public class AdcRllStatement_SETPID extends NumberedInstruction {

    /**
     * The constructor does all of the work. Each settings group is fetched once from the
     * instruction and reused, so a getter returning null would raise a NullPointerException at
     * that group's first use below.
     */
    public AdcRllStatement_SETPID(AdcCompiler compiler, AdcInst_PID instruction) {
        super(compiler, "SETPID", instruction);

        AdcPID_Setup setup = instruction.getSetup();
        AdcPID_Setup setupMinor = instruction.getSetupMinor();
        instruction.getAdvanced().getCascadeModeOption();
        AdcPID_Advanced advanced = instruction.getAdvanced();
        AdcPID_Advanced advancedMinor = instruction.getAdvancedMinor();
        AdcPID_Alarms alarms = instruction.getAlarms();
        AdcPID_Alarms alarmsMinor = instruction.getAlarmsMinor();

        // Slot 1 holds instanceIndex, inherited from NumberedInstruction rather than taken from
        // the PID model.
        writeValue(1, instanceIndex);

        // Setpoint and process variable are checked against outputBitTypes and always pass true as
        // the trailing flag, while the cycle time below gets it only conditionally.
        writeValue(2, setup.getSetpoint(), DataTypeSet.outputBitTypes, true);
        writeValue(3, setup.getProcessVariable(), DataTypeSet.outputBitTypes, true);
        writeValue(4, setup.getPidType());
        // A PID type of 1 is the only case that sets the cycle time's flag and switches the output
        // slot to the input bit type set. Example: type 1 gives flag true and
        // inputBitTypesExtended; type 0 gives false and outputBitTypesExtended.
        int cycleTimeType = setup.getPidType();
        writeValue(5, setup.getCycleTime(), DataTypeSet.outputBitTypes, cycleTimeType == 1);
        writeValue(6, setup.getCycleUnit());

        writeOutput(7, setup.getOutput(),
                setup.getPidType() == 1 ? DataTypeSet.inputBitTypesExtended : DataTypeSet.outputBitTypesExtended, true);
        writeValue(8, setup.getPVMax(), DataTypeSet.outputBitTypes, true);
        writeValue(9, setup.getPVMin(), DataTypeSet.outputBitTypes, true);
        writeValue(10, setup.getOutputMax(), DataTypeSet.outputBitTypes, true);
        writeValue(11, setup.getOutputMin(), DataTypeSet.outputBitTypes, true);
        writeValue(12, setup.getUpperLimit(), DataTypeSet.outputBitTypes, true);
        writeValue(13, setup.getLowerLimit(), DataTypeSet.outputBitTypes, true);
        writeValue(14, setup.getProportionalGain(), DataTypeSet.outputBitTypes, true);
        // Integral and derivative gains, unlike the proportional gain, use the three-argument
        // writeValue without the trailing flag.
        writeValue(15, setup.getIntegralGain(), DataTypeSet.outputBitTypes);
        writeValue(16, setup.getDerivativeGain(), DataTypeSet.outputBitTypes);
        writeValue(17, setup.getResetUnit());
        writeValue(18, advanced.getSampleRate(), DataTypeSet.outputBitTypes);
        writeValue(19, advanced.getSampleOffset(), DataTypeSet.outputBitTypes);
        // Boolean settings are stored as 1 for true and 0 for false, here and in slots 23, 33 and
        // 35 and their minor-loop counterparts.
        writeValue(20, advanced.getSampleOffsetAuto() ? 1 : 0);
        writeValue(21, advanced.getDerivativeLimit(), DataTypeSet.outputBitTypes);
        writeValue(22, advanced.getBiasTerm(), DataTypeSet.outputBitTypes);
        writeValue(23, advanced.getFreezeBiasEnable() ? 1 : 0);
        writeValue(24, advanced.getFreezeBiasOutputMax(), DataTypeSet.outputBitTypes);
        writeValue(25, advanced.getFreezeBiasOutputMin(), DataTypeSet.outputBitTypes);
        writeValue(26, advanced.getFeedForward(), DataTypeSet.outputBitTypes);
        writeValue(27, advanced.getErrorDeadBand(), DataTypeSet.outputBitTypes);
        // Algorithm types, transfer mode and the units are written as plain values with no type
        // set, while error squaring, square-root extraction and cascade control accept bit inputs
        // through inputBitTypes.
        writeValue(28, advanced.getPidAlgo1Type());
        writeValue(29, advanced.getPidAlgo2Type());
        writeValue(30, advanced.getErrorSquared(), DataTypeSet.inputBitTypes);
        writeValue(31, advanced.getLinearSqRootExtract(), DataTypeSet.inputBitTypes);
        writeValue(32, advanced.getTransferMode());
        writeValue(33, advanced.getCascadeModeOption() ? 1 : 0);
        writeValue(34, advanced.getCascadeModeControl(), DataTypeSet.inputBitTypes);
        writeValue(35, advanced.getBaseDerOnPv() ? 1 : 0);
        // Percentage output is the only advanced setting checked against outputBitTypesExtended.
        writeValue(36, advanced.getProcOutputPerc(), DataTypeSet.outputBitTypesExtended);
        writeValue(37, alarms.getLowLimitValue(), DataTypeSet.outputBitTypes);
        writeValue(38, alarms.getLowLowLimitValue(), DataTypeSet.outputBitTypes);
        writeValue(39, alarms.getHighLimitValue(), DataTypeSet.outputBitTypes);
        writeValue(40, alarms.getHighHighLimitValue(), DataTypeSet.outputBitTypes);
        writeValue(41, alarms.getDevLimitYellow(), DataTypeSet.outputBitTypes);
        writeValue(42, alarms.getDevLimitOrange(), DataTypeSet.outputBitTypes);
        writeValue(43, alarms.getRateOfChange(), DataTypeSet.outputBitTypes);
        writeValue(44, alarms.getAlarmHysteresis(), DataTypeSet.outputBitTypes);
        // Each alarm status bit is a destination, so it goes through writeOutput with the extended
        // input bit set, in slots 45 to 51 here and 102 to 108 for the minor loop.
        writeOutput(45, alarms.getLowLimitAlarmBit(), DataTypeSet.inputBitTypesExtended);
        writeOutput(46, alarms.getLowLowLimitAlarmBit(), DataTypeSet.inputBitTypesExtended);
        writeOutput(47, alarms.getHighLimitAlarmBit(), DataTypeSet.inputBitTypesExtended);
        writeOutput(48, alarms.getHighHighLimitAlarmBit(), DataTypeSet.inputBitTypesExtended);
        writeOutput(49, alarms.getDevLimitYellowBit(), DataTypeSet.inputBitTypesExtended);
        writeOutput(50, alarms.getDevLimitOrangeBit(), DataTypeSet.inputBitTypesExtended);
        writeOutput(51, alarms.getRateOfChangeBit(), DataTypeSet.inputBitTypesExtended);
        // Auto-tune and loop fields come straight from the instruction, not from a settings group,
        // are checked against outputWordTypes and have no minor-loop copies.
        writeValue(52, instruction.getAutoTuneCntrl(), DataTypeSet.outputWordTypes);
        writeValue(53, instruction.getAutoTuneType(), DataTypeSet.outputWordTypes);
        writeValue(54, instruction.getLoopType(), DataTypeSet.outputWordTypes);
        writeValue(55, instruction.getPvDeadband(), DataTypeSet.outputWordTypes);
        writeValue(56, instruction.getPvInitBump(), DataTypeSet.outputWordTypes);
        writeValue(57, instruction.getMaxStepSize(), DataTypeSet.outputWordTypes);
        writeValue(58, instruction.getAutoTuneStatus(), DataTypeSet.outputWordTypes);

        // Minor Loop
        boolean enableMinor = advanced.getCascadeModeOption();
        // Slots 59 to 108 mirror slots 2 to 51 shifted by 57, so the major setpoint in slot 2
        // becomes the minor setpoint in slot 59. enableMinor, the major loop's cascade option, is
        // the flag for slots 59, 60, 64 and 65 through 72.
        writeValue(59, setupMinor.getSetpoint(), DataTypeSet.outputBitTypes, enableMinor);
        writeValue(60, setupMinor.getProcessVariable(), DataTypeSet.outputBitTypes, enableMinor);
        writeValue(61, setupMinor.getPidType());
        // The minor cycle time's flag needs both a minor PID type of 1 and cascade enabled; for
        // example, type 1 with cascade off yields false.
        writeValue(62, setupMinor.getCycleTime(), DataTypeSet.outputBitTypes, setupMinor.getPidType() == 1 && enableMinor);
        writeValue(63, setupMinor.getCycleUnit());
        writeOutput(64, setupMinor.getOutput(), setupMinor.getPidType() == 1 ? DataTypeSet.inputBitTypesExtended : DataTypeSet.outputBitTypesExtended, enableMinor);
        // Slots 65 and 66 are filled from the major loop's output maximum and minimum, while the
        // minor loop's own output limits go to 67 and 68.
        writeValue(65, setup.getOutputMax(), DataTypeSet.outputBitTypes, enableMinor);
        writeValue(66, setup.getOutputMin(), DataTypeSet.outputBitTypes, enableMinor);
        writeValue(67, setupMinor.getOutputMax(), DataTypeSet.outputBitTypes, enableMinor);
        writeValue(68, setupMinor.getOutputMin(), DataTypeSet.outputBitTypes, enableMinor);
        writeValue(69, setupMinor.getUpperLimit(), DataTypeSet.outputBitTypes, enableMinor);
        writeValue(70, setupMinor.getLowerLimit(), DataTypeSet.outputBitTypes, enableMinor);
        writeValue(71, setupMinor.getProportionalGain(), DataTypeSet.outputBitTypes, enableMinor);
        writeValue(72, setupMinor.getIntegralGain(), DataTypeSet.outputBitTypes, enableMinor);
        // From the derivative gain onward the minor-loop writes pass no enableMinor flag, matching
        // how the major loop writes the same settings.
        writeValue(73, setupMinor.getDerivativeGain(), DataTypeSet.outputBitTypes);
        writeValue(74, setupMinor.getResetUnit());
        writeValue(75, advancedMinor.getSampleRate(), DataTypeSet.outputBitTypes);
        writeValue(76, advancedMinor.getSampleOffset(), DataTypeSet.outputBitTypes);
        writeValue(77, advancedMinor.getSampleOffsetAuto() ? 1 : 0);
        writeValue(78, advancedMinor.getDerivativeLimit(), DataTypeSet.outputBitTypes);
        writeValue(79, advancedMinor.getBiasTerm(), DataTypeSet.outputBitTypes);
        writeValue(80, advancedMinor.getFreezeBiasEnable() ? 1 : 0);
        writeValue(81, advancedMinor.getFreezeBiasOutputMax(), DataTypeSet.outputBitTypes);
        writeValue(82, advancedMinor.getFreezeBiasOutputMin(), DataTypeSet.outputBitTypes);
        writeValue(83, advancedMinor.getFeedForward(), DataTypeSet.outputBitTypes);
        writeValue(84, advancedMinor.getErrorDeadBand(), DataTypeSet.outputBitTypes);
        writeValue(85, advancedMinor.getPidAlgo1Type());
        writeValue(86, advancedMinor.getPidAlgo2Type());
        writeValue(87, advancedMinor.getErrorSquared(), DataTypeSet.inputBitTypes);
        writeValue(88, advancedMinor.getLinearSqRootExtract(), DataTypeSet.inputBitTypes);
        writeValue(89, advancedMinor.getTransferMode());
        // Slot 90 records the minor group's own cascade option, separate from enableMinor, which
        // comes from the major group.
        writeValue(90, advancedMinor.getCascadeModeOption() ? 1 : 0);
        writeValue(91, advancedMinor.getCascadeModeControl(), DataTypeSet.inputBitTypes);
        writeValue(92, advancedMinor.getBaseDerOnPv() ? 1 : 0);
        writeValue(93, advancedMinor.getProcOutputPerc(), DataTypeSet.outputBitTypesExtended);
        writeValue(94, alarmsMinor.getLowLimitValue(), DataTypeSet.outputBitTypes);
        writeValue(95, alarmsMinor.getLowLowLimitValue(), DataTypeSet.outputBitTypes);
        writeValue(96, alarmsMinor.getHighLimitValue(), DataTypeSet.outputBitTypes);
        writeValue(97, alarmsMinor.getHighHighLimitValue(), DataTypeSet.outputBitTypes);
        writeValue(98, alarmsMinor.getDevLimitYellow(), DataTypeSet.outputBitTypes);
        writeValue(99, alarmsMinor.getDevLimitOrange(), DataTypeSet.outputBitTypes);
        writeValue(100, alarmsMinor.getRateOfChange(), DataTypeSet.outputBitTypes);
        writeValue(101, alarmsMinor.getAlarmHysteresis(), DataTypeSet.outputBitTypes);
        writeOutput(102, alarmsMinor.getLowLimitAlarmBit(), DataTypeSet.inputBitTypesExtended);
        writeOutput(103, alarmsMinor.getLowLowLimitAlarmBit(), DataTypeSet.inputBitTypesExtended);
        writeOutput(104, alarmsMinor.getHighLimitAlarmBit(), DataTypeSet.inputBitTypesExtended);
        writeOutput(105, alarmsMinor.getHighHighLimitAlarmBit(), DataTypeSet.inputBitTypesExtended);
        writeOutput(106, alarmsMinor.getDevLimitYellowBit(), DataTypeSet.inputBitTypesExtended);
        writeOutput(107, alarmsMinor.getDevLimitOrangeBit(), DataTypeSet.inputBitTypesExtended);
        writeOutput(108, alarmsMinor.getRateOfChangeBit(), DataTypeSet.inputBitTypesExtended);
        // Slots 109 to 115 are written as zero whatever the instruction holds.
        writeValue(109, 0);
        writeValue(110, 0);
        writeValue(111, 0);
        writeValue(112, 0);
        writeValue(113, 0);
        writeValue(114, 0);
        writeValue(115, 0);
        // Slots 116 and 117 always receive these two fixed constants, independent of the
        // instruction.
        writeValue(116, 0x400);
        writeValue(117, 0x1000);
    }

    /**
     * Being final and returning null, getOperation gives SETPID no operation item, and subclasses
     * cannot supply one.
     */
    @Override
    public final NumberedCompilerItem getOperation() {
        return null;
    }

}
