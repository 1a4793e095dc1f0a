/*
 * Builds the SETGSR statement for a GSR instruction in one pass of its constructor: the drive data
 * goes to the superclass, then words are written from a running index starting at 10. The data
 * objects in the groups array and the rows of PARAMETERS are both indexed by tab, so entry k of
 * one must belong to entry k of the other, and the tab's options come from the same index. Each
 * call returns the index of the next free word, which the next call takes, so the words stay
 * contiguous and in table order.
 */
package com.renlalio.core.compile.statement.functionblock.communication;

import com.renlalio.common.model.instruction.AdcInst_GSR;
import com.renlalio.core.compile.AdcCompiler;

import unnamed.DataTypeSet;
import unnamed.GsDriveInstruction;

/**
 * The configuration of one GSR: after the drive words 1 to 9 of GsDriveInstruction, word 10 is
 * the actual frequency tag, then one word per drive parameter, tab by tab in the editor's order
 * (Motor to Status Motor) and row by row, holding the tag the parameter is read into. A parameter
 * of a tab the drive type has not, or with no tag, holds the no-value word, so every parameter
 * keeps its word.
 */
public class AdcRllStatement_SETGSR extends GsDriveInstruction {

    /** The getters (less "get") of each tab's parameter rows, in row order. */
    private static final String[][] PARAMETERS = {
        // Motor
        { "VoltageRTag", "AmpsRTag", "BaseFrequencyRTag", "BaseRpmRTag", "MaxRpmRTag" },
        // Ramps
        { "StopMethodsRTag", "AccelTime1RTag", "DecelTime1RTag", "AccelSCurveRTag",
          "DecelSCurveRTag", "AccelTime2RTag", "DecelTime2RTag", "DecelTime2SelRTag",
          "AccelTransRTag", "DecelTransRTag", "SkipFrequency1RTag", "SkipFrequency2RTag",
          "SkipFrequency3RTag", "SkipFrequency4RTag", "SkipFrequency5RTag", "SkipFreqBandRTag",
          "DcInjAmperageRTag", "DcInjVoltageRTag", "DcInjStartSecRTag", "DcInjStopSecRTag",
          "DcInjStartHzRTag" },
        // VoltHz
        { "VoltsHzSettingRTag", "SlipCompRTag", "AutoTorqBoostRTag", "ManualTorqBoostRTag",
          "TorqCompTimeRTag", "MidPointFreqRTag", "MidPointVoltsRTag", "MidOutputFreqRTag",
          "MidOutputVoltsRTag", "PwmCarrierFreqRTag", "ControlModeRTag" },
        // Digital
        { "SrcOfOpCmdRTag", "InputTermRTag", "InputTermDI3RTag", "InputTermDI4RTag",
          "InputTermDI5RTag", "InputTermDI6RTag", "InputTermDI7RTag", "InputTermDI8RTag",
          "InputTermDI9RTag", "InputTermDI10RTag", "InputTermDI11RTag", "OutputTermR1RTag",
          "OutputTermDO1RTag", "OutputTermDO2RTag", "OutputTermDO3RTag", "DesiredFreq1RTag",
          "DesiredAmps1RTag", "PidDevLevelRTag", "PidDevTimeRTag", "DesiredFreq2RTag",
          "FreqOutputMultiplierRTag", "SrcOfOpCmd2RTag" },
        // Analog
        { "SrcOfFreqCmdRTag", "AnalogInputOffsetRTag", "AnalogInputOffsetPctRTag",
          "AnalogInputGainPctRTag", "AnalogInputReverseMotionEnableRTag", "LossOfACIRTag",
          "AnalogOutputSignalRTag", "AnalogOutputGainRTag", "SrcOfFreqCmd2RTag",
          "AnalogInputOffset2RTag", "AnalogInputOffsetPct2RTag", "AnalogInputGainPct2RTag",
          "TimeRefFreqRTag", "TimeModeSelectRTag" },
        // Presets
        { "JogFreqRTag", "MultiSpeed1RTag", "MultiSpeed2RTag", "MultiSpeed3RTag",
          "MultiSpeed4RTag", "MultiSpeed5RTag", "MultiSpeed6RTag", "MultiSpeed7RTag",
          "MultiSpeed8RTag", "MultiSpeed9RTag", "MultiSpeed10RTag", "MultiSpeed11RTag",
          "MultiSpeed12RTag", "MultiSpeed13RTag", "MultiSpeed14RTag", "MultiSpeed15RTag" },
        // Protection
        { "ThermalOloadRTag", "AutoRestartFltRTag", "MomPowerLossRTag", "ReverseInhibitRTag",
          "AutoVoltageRegRTag", "OvVoltProtectRTag", "AutoAccelDecelRTag", "OvTorqDetModeRTag",
          "OvTorqDetLevRTag", "OvTorqDetTimeRTag", "OvAmpPrevAccRTag", "OvAmpPrevOperRTag",
          "MaxPwrLossSecRTag", "BaseBlockSecRTag", "SpdSearchAmpPctRTag", "UpLimOutFreqRTag",
          "LowLimOutFreqRTag", "OvVoltProtectLevelRTag", "BrakingVoltLevelRTag",
          "StartUpLineLockoutRTag", "FaultRecord1RTag", "FaultRecord2RTag", "FaultRecord3RTag",
          "FaultRecord4RTag", "FaultRecord5RTag", "FaultRecord6RTag" },
        // Pid
        { "PidInputTermRTag", "PvPctValueRTag", "PidSetpointSrcRTag", "PidFeedbackGainRTag",
          "PidSetpointOffsetPolarityRTag", "PidSetpointOffsetRTag", "PidSetpointGainRTag",
          "PidKeypadSetptRTag", "PidMultipleSetpt1RTag", "PidMultipleSetpt2RTag",
          "PidMultipleSetpt3RTag", "PidMultipleSetpt4RTag", "PidMultipleSetpt5RTag",
          "PidMultipleSetpt6RTag", "PidMultipleSetpt7RTag", "PidProportionalRTag",
          "PidIntegralRTag", "PidDerivativeRTag", "IntUpperLimitRTag", "DervFilterSecRTag",
          "PidFreqLimitRTag", "FbackSigDetectRTag", "PidFbackLossRTag", "PidFbackLossPresetRTag" },
        // Display
        { "UserDefinedDisplayFunctionRTag", "FrequencyScaleFactorRTag", "BacklightTimerRTag" },
        // Comm
        { "CommAddrRTag", "TransSpeedRTag", "CommProtocolRTag", "TransFaultTreatmentRTag",
          "TimeOutDetectionRTag", "TimeOutDurationRTag", "ParamLockRTag", "RestoreToDefaultRTag",
          "BlockTransferParam1RTag", "BlockTransferParam2RTag", "BlockTransferParam3RTag",
          "BlockTransferParam4RTag", "BlockTransferParam5RTag", "BlockTransferParam6RTag",
          "BlockTransferParam7RTag", "BlockTransferParam8RTag", "BlockTransferParam9RTag",
          "BlockTransferParam10RTag", "BlockTransferParam11RTag", "BlockTransferParam12RTag",
          "BlockTransferParam13RTag", "BlockTransferParam14RTag", "BlockTransferParam15RTag",
          "Rs485SpeedRefRTag", "SerialCommRunCmdRTag", "SerialCommDirectionRTag",
          "SerialCommExtFaultRTag", "SerialCommFaultResetRTag", "SerialCommJogCmdRTag",
          "FwVersionRTag", "ParameterCopyRTag", "ModelNameRTag", "ManufactureModelInfoRTag" },
        // Encoder
        { "EncoderPprRTag", "EncoderTypeRTag", "ProportionGainRTag", "IntegralGainRTag",
          "EncCntrllimitRTag", "EncLossDetectRTag" },
        // Status
        { "ErrorCodeRTag", "StatusOfAcDriveRTag", "FreqCmdFRTag", "OutputFreqHRTag",
          "OutputCurrentARTag", "DcBusVoltageURTag", "OutputVoltageERTag", "MotorRpmRTag",
          "ScaleFreqLoWordRTag", "ScaleFreqHiWordRTag", "PowerFactorAngleRTag", "PctLoadRTag",
          "PidSetPtRTag", "PidFeedbackRTag", "SoftwareVerRTag", "SerialLinkStatusTag" }
    };

    /**
     * Words are added in the order they appear in the statement, so any new word has to be placed
     * where it belongs in that sequence.
     */
    public AdcRllStatement_SETGSR(AdcCompiler compiler, AdcInst_GSR instruction) {
        super(compiler, "SETGSR", instruction, instruction.getDriveData());
        // Starts at 10 because words 1 to 9 belong to the drive data handed to the superclass.
        int index = 10;
        // Writes word 10 with outputBitTypes as the allowed types; the post-increment leaves index
        // at 11 for the first parameter.
        writeOutput(index++, instruction.getActualFreq(), DataTypeSet.outputBitTypes);
        // The order here has to match the rows of PARAMETERS and the tab numbers passed to
        // getGsTabOptions; swapping two entries would pair one tab's getters with another tab's
        // data object.
        Object[] groups = { instruction.getMotorData(), instruction.getRampsData(), instruction.getVoltHzData(),
                instruction.getDigitalData(), instruction.getAnalogData(), instruction.getPresetsData(),
                instruction.getProtectionData(), instruction.getPidData(), instruction.getDisplayData(),
                instruction.getCommData(), instruction.getEncoderData(), instruction.getStatusData() };
        // Both arrays hold 12 entries, so this loop bound covers every row of PARAMETERS.
        for (int tab = 0; tab < groups.length; tab++) {
            // Read once per tab, so the same three flags go with every row of that tab.
            boolean[] options = instruction.getGsTabOptions(tab);
            // The rows differ in length per tab, from 3 for Display to 33 for Comm, so the bound
            // is taken from each row.
            for (int i = 0; i < PARAMETERS[tab].length; i++) {
                // The returned index is stored back so the next parameter takes the following
                // word. With one word per parameter, the 5 Motor rows take words 11 to 15, Ramps
                // starts at 16, and all 197 rows together end at word 207.
                index = addReflectedOperand(index, groups[tab], PARAMETERS[tab][i], options[0], options[1], options[2]);
            }
        }
    }
}
