package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcInst_GSW;
import com.renlalio.core.compile.AdcCompiler;

import unnamed.DataTypeSet;
import unnamed.GsDriveInstruction;

/**
 * The configuration of one GSW: after the drive words 1 to 9 of GsDriveInstruction, words 10 to
 * 13 are the run, jog, stop mode and send configuration options (1 or 0), 14 and 15 the run and
 * jog frequency tags, then one word per drive parameter, the run mode tabs first and the stop mode
 * tabs after, in the editor's tab order and row by row, holding the tag whose value is written to
 * the parameter. A parameter of a tab the drive type has not, or with no tag, holds the no-value
 * word, so every parameter keeps its word.
 */
public class AdcRllStatement_SETGSW extends GsDriveInstruction {

    /** The getters (less "get") of each run mode tab's parameter rows, in row order. */
    private static final String[][] RUN_PARAMETERS = {
        // Ramps
        { "AccelTime1WTag", "DecelTime1WTag", "AccelTime2WTag", "DecelTime2WTag" },
        // VoltHz
        { "SlipCompWTag", "AutoTorqBoostWTag" },
        // Digital
        { "DesiredFreq1WTag", "DesiredAmps1WTag", "PidDevLevelWTag", "PidDevTimeWTag",
          "DesiredFreq2WTag", "FreqOutputMultiplierWTag" },
        // Analog
        { "AnalogInputOffsetPctWTag", "AnalogInputGainPctWTag", "AnalogOutputSignalWTag",
          "AnalogOutputGainWTag", "AnalogInputOffset2WTag", "AnalogInputOffsetPct2WTag",
          "AnalogInputGainPct2WTag", "TimeRefFreqWTag", "TimeModeSelectWTag" },
        // Presets
        { "JogFreqWTag", "MultiSpeed1WTag", "MultiSpeed2WTag", "MultiSpeed3WTag",
          "MultiSpeed4WTag", "MultiSpeed5WTag", "MultiSpeed6WTag", "MultiSpeed7WTag",
          "MultiSpeed8WTag", "MultiSpeed9WTag", "MultiSpeed10WTag", "MultiSpeed11WTag",
          "MultiSpeed12WTag", "MultiSpeed13WTag", "MultiSpeed14WTag", "MultiSpeed15WTag" },
        // Pid
        { "PidFeedbackGainWTag", "PidSetpointOffsetPolarityWTag", "PidSetpointOffsetWTag",
          "PidSetpointGainWTag", "PidKeypadSetptWTag", "PidMultipleSetpt1WTag",
          "PidMultipleSetpt2WTag", "PidMultipleSetpt3WTag", "PidMultipleSetpt4WTag",
          "PidMultipleSetpt5WTag", "PidMultipleSetpt6WTag", "PidMultipleSetpt7WTag",
          "PidProportionalWTag", "PidIntegralWTag", "PidDerivativeWTag", "PidFbackLossPresetWTag" },
        // Display
        { "UserDefinedDisplayFunctionWTag", "FrequencyScaleFactorWTag", "BacklightTimerWTag" },
        // Comm
        { "ParamLockWTag", "BlockTransferParam1WTag", "BlockTransferParam2WTag",
          "BlockTransferParam3WTag", "BlockTransferParam4WTag", "BlockTransferParam5WTag",
          "BlockTransferParam6WTag", "BlockTransferParam7WTag", "BlockTransferParam8WTag",
          "BlockTransferParam9WTag", "BlockTransferParam10WTag", "BlockTransferParam11WTag",
          "BlockTransferParam12WTag", "BlockTransferParam13WTag", "BlockTransferParam14WTag",
          "BlockTransferParam15WTag", "Rs485SpeedRefWTag", "SerialCommDirectionWTag",
          "SerialCommExtFaultWTag", "SerialCommFaultResetWTag", "ParameterCopyWTag" },
        // Encoder
        { "ProportionGainWTag", "IntegralGainWTag" }
    };

    /** The getters (less "get") of each stop mode tab's parameter rows, in row order. */
    private static final String[][] STOP_PARAMETERS = {
        // Motor
        { "VoltageWTag", "AmpsWTag", "BaseRpmWTag", "MaxRpmWTag" },
        // Ramps
        { "StopMethodsWTag", "AccelSCurveWTag", "DecelSCurveWTag", "DecelTime2SelWTag",
          "AccelTransWTag", "DecelTransWTag", "SkipFrequency1WTag", "SkipFrequency2WTag",
          "SkipFrequency3WTag", "SkipFrequency4WTag", "SkipFrequency5WTag", "SkipFreqBandWTag",
          "DcInjAmperageWTag", "DcInjVoltageWTag", "DcInjStartSecWTag", "DcInjStopSecWTag",
          "DcInjStartHzWTag" },
        // VoltHz
        { "VoltsHzSettingWTag", "TorqCompTimeWTag", "ManualTorqBoostWTag", "MidPointFreqWTag",
          "MidPointVoltsWTag", "MidOutputFreqWTag", "MidOutputVoltsWTag", "PwmCarrierFreqWTag",
          "ControlModeWTag" },
        // Digital
        { "SrcOfOpCmdWTag", "SrcOfOpCmd2WTag" },
        // Analog
        { "SrcOfFreqCmdWTag", "AnalogInputOffsetWTag", "AnalogInputReverseMotionEnableWTag",
          "LossOfACIWTag", "SrcOfFreqCmd2WTag" },
        // Protection
        { "ThermalOloadWTag", "AutoRestartFltWTag", "MomPowerLossWTag", "ReverseInhibitWTag",
          "AutoVoltageRegWTag", "OvVoltProtectWTag", "AutoAccelDecelWTag", "OvTorqDetModeWTag",
          "OvTorqDetLevWTag", "OvTorqDetTimeWTag", "OvAmpPrevOperWTag", "MaxPwrLossSecWTag",
          "BaseBlockSecWTag", "SpdSearchAmpPctWTag", "UpLimOutFreqWTag", "LowLimOutFreqWTag",
          "OvVoltProtectLevelWTag", "BrakingVoltLevelWTag", "StartUpLineLockoutWTag" },
        // Pid
        { "PidInputTermWTag", "PvPctValueWTag", "PidSetpointSrcWTag", "IntUpperLimitWTag",
          "DervFilterSecWTag", "PidFreqLimitWTag", "FbackSigDetectWTag", "PidFbackLossWTag" },
        // Comm
        { "CommAddrWTag", "TransSpeedWTag", "CommProtocolWTag", "TransFaultTreatmentWTag",
          "TimeOutDetectionWTag", "TimeOutDurationWTag", "RestoreToDefaultWTag" },
        // Encoder
        { "EncoderPprWTag", "EncoderTypeWTag", "EncCntrllimitWTag", "EncLossDetectWTag" }
    };

    public AdcRllStatement_SETGSW(AdcCompiler compiler, AdcInst_GSW instruction) {
        super(compiler, "SETGSW", instruction, instruction.getDriveData());
        int index = 10;
        writeValue(index++, instruction.getRun() ? 1 : 0);
        writeValue(index++, instruction.getJog() ? 1 : 0);
        writeValue(index++, instruction.getStopMode() ? 1 : 0);
        writeValue(index++, instruction.getSendConfiguration() ? 1 : 0);
        writeValue(index++, instruction.getRunFreq(), DataTypeSet.outputBitTypes);
        writeValue(index++, instruction.getJogFreq(), DataTypeSet.outputBitTypes);
        Object[] run = { instruction.getRampsData(), instruction.getVoltHzData(), instruction.getDigitalData(),
                instruction.getAnalogData(), instruction.getPresetsData(), instruction.getPidData(),
                instruction.getDisplayData(), instruction.getCommData(), instruction.getEncoderData() };
        for (int tab = 0; tab < run.length; tab++) {
            boolean[] options = instruction.getGsTabRunOptions(tab);
            for (int i = 0; i < RUN_PARAMETERS[tab].length; i++) {
                index = addReflectedOperand(index, run[tab], RUN_PARAMETERS[tab][i], options[0], options[1], options[2]);
            }
        }
        Object[] stop = { instruction.getMotorData(), instruction.getRampsData(), instruction.getVoltHzData(),
                instruction.getDigitalData(), instruction.getAnalogData(), instruction.getProtectionData(),
                instruction.getPidData(), instruction.getCommData(), instruction.getEncoderData() };
        for (int tab = 0; tab < stop.length; tab++) {
            boolean[] options = instruction.getGsTabStopOptions(tab);
            for (int i = 0; i < STOP_PARAMETERS[tab].length; i++) {
                index = addReflectedOperand(index, stop[tab], STOP_PARAMETERS[tab][i], options[0], options[1], options[2]);
            }
        }
    }
}
