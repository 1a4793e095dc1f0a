/*
 * Serializes a drive module's parameter groups into the stream passed to begin, as a flat run of
 * 16-bit big-endian words. begin must run first: it passes the module, project and stream to the
 * superclass and keeps the module cast to AdcGs1DriveModule, which execute reads. execute writes a
 * fixed header, then the motor, ramps, volts/Hz, digital, analog, presets, protection and display
 * groups in that order. A group whose data object is null is skipped entirely. Fractional settings
 * are sent in tenths.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcGs1DriveModule;
import com.renlalio.common.model.plc.AdcGsAnalogData;
import com.renlalio.common.model.plc.AdcGsDigitalData;
import com.renlalio.common.model.plc.AdcGsDisplayData;
import com.renlalio.common.model.plc.AdcGsMotorData;
import com.renlalio.common.model.plc.AdcGsPresetsData;
import com.renlalio.common.model.plc.AdcGsProtectionData;
import com.renlalio.common.model.plc.AdcGsRampsData;
import com.renlalio.common.model.plc.AdcGsVoltHzData;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.project.AdcProject;

import java.io.DataOutputStream;

public final class Gs1ParameterWriter extends ModuleExporter {

    private AdcGs1DriveModule driveModule;


    @Override
    public final void begin(AdcModule target, AdcProject adcProject, DataOutputStream o) {
        super.begin(target, adcProject, o);
        // The cast throws ClassCastException for any module that is not an AdcGs1DriveModule, so
        // only that module type can be written.
        this.driveModule = (AdcGs1DriveModule)target;
    }

    // after the leading word, each setting is written as a parameter code followed by its value
    @Override
    public final void execute() {
        // A write failure is logged and rethrown, so no later group is written. The leading word
        // 280 stands alone, not as a code and value pair.
        try {
            this.output.writeShort(280);
        } catch (Exception ex) {
            AppLogger.logError(ex);
            throw new IllegalStateException(ex);
        }
        try {
            // Codes 771 and 772 are written here with the value 99 and, when digital data exists,
            // written again later with that data's values, so both pairs then appear in the
            // stream.
            this.output.writeShort(771);
            this.output.writeShort(99);
            this.output.writeShort(772);
            this.output.writeShort(99);
        } catch (Exception ex) {
            AppLogger.logError(ex);
            throw new IllegalStateException(ex);
        }
        // With every group present the stream totals 282 bytes: 2 for the leading word, 8 for the
        // two header pairs, and 4 per pair for 68 pairs (5 motor, 18 ramps, 8 volts/Hz, 7 digital,
        // 6 analog, 4 presets, 18 protection, 2 display). With every group null, only the first 10
        // bytes are written.
        AdcGsMotorData motorData = this.driveModule.getMotorData();
        if (motorData != null) {
            try {
                // Voltage, base frequency and both speeds are written unscaled; only rated amps is
                // multiplied by 10, so 4.5 amps goes out as 45.
                this.output.writeShort(1);
                this.output.writeShort(motorData.getVoltage());
                this.output.writeShort(2);
                // Scaled values are multiplied by 10 and cast to int, which truncates toward zero:
                // 2.5 becomes 25 and 3.47 becomes 34. writeShort keeps only the low 16 bits, so a
                // product of 65537 would be written as 1.
                this.output.writeShort((int)(motorData.getRatedAmps() * 10.0F));
                this.output.writeShort(3);
                this.output.writeShort(motorData.getBaseFrequency());
                this.output.writeShort(4);
                this.output.writeShort(motorData.getBaseRpm());
                this.output.writeShort(5);
                this.output.writeShort(motorData.getMaxRpm());
            } catch (Exception ex) {
                // IllegalStateException is unchecked, so execute can pass the stream error on
                // without declaring it; words already written for this group stay in the stream.
                AppLogger.logError(ex);
                throw new IllegalStateException(ex);
            }
        }
        // Ramps codes run 257 through 269, then 274 and 276 through 279; codes 270 to 273 and 275
        // are not written, and 280 appears only as the leading word.
        AdcGsRampsData rampsData = this.driveModule.getRampsData();
        if (rampsData != null) {
            try {
                this.output.writeShort(257);
                this.output.writeShort(rampsData.getStopMethods());
                this.output.writeShort(258);
                this.output.writeShort((int)(rampsData.getAccelTime1() * 10.0F));
                this.output.writeShort(259);
                this.output.writeShort((int)(rampsData.getDecelTime1() * 10.0F));
                this.output.writeShort(260);
                this.output.writeShort(rampsData.getAccelSCurve());
                this.output.writeShort(261);
                this.output.writeShort(rampsData.getDecelSCurve());
                this.output.writeShort(262);
                this.output.writeShort((int)(rampsData.getAccelTime2() * 10.0F));
                this.output.writeShort(263);
                this.output.writeShort((int)(rampsData.getDecelTime2() * 10.0F));
                this.output.writeShort(264);
                this.output.writeShort(rampsData.getDecelTime2Sel());
                this.output.writeShort(265);
                this.output.writeShort((int)(rampsData.getAccelTrans() * 10.0F));
                this.output.writeShort(266);
                this.output.writeShort((int)(rampsData.getDecelTrans() * 10.0F));
                this.output.writeShort(267);
                this.output.writeShort((int)(rampsData.getSkipFrequency1() * 10.0F));
                this.output.writeShort(268);
                this.output.writeShort((int)(rampsData.getSkipFrequency2() * 10.0F));
                this.output.writeShort(269);
                this.output.writeShort((int)(rampsData.getSkipFrequency3() * 10.0F));
                this.output.writeShort(274);
                this.output.writeShort((int)(rampsData.getSkipFreqBand() * 10.0F));
                this.output.writeShort(276);
                this.output.writeShort(rampsData.getDcInjVoltage());
                this.output.writeShort(277);
                this.output.writeShort((int)(rampsData.getDcInjStartSec() * 10.0F));
                this.output.writeShort(278);
                this.output.writeShort((int)(rampsData.getDcInjStopSec() * 10.0F));
                this.output.writeShort(279);
                this.output.writeShort((int)(rampsData.getDcInjStartHz() * 10.0F));
            } catch (Exception ex) {
                AppLogger.logError(ex);
                throw new IllegalStateException(ex);
            }
        }
        // Volts/Hz skips code 515. Slip compensation and the four mid-point values are in tenths,
        // while the volts/Hz setting, torque boost and PWM carrier frequency go out unscaled.
        AdcGsVoltHzData voltHzData = this.driveModule.getVoltHzData();
        if (voltHzData != null) {
            try {
                this.output.writeShort(513);
                this.output.writeShort(voltHzData.getVoltsHzSetting());
                this.output.writeShort(514);
                this.output.writeShort((int)(voltHzData.getSlipComp() * 10.0F));
                this.output.writeShort(516);
                this.output.writeShort(voltHzData.getManualTorqBoost());
                this.output.writeShort(517);
                this.output.writeShort((int)(voltHzData.getMidPointFreq() * 10.0F));
                this.output.writeShort(518);
                this.output.writeShort((int)(voltHzData.getMidPointVolts() * 10.0F));
                this.output.writeShort(519);
                this.output.writeShort((int)(voltHzData.getMidOutputFreq() * 10.0F));
                this.output.writeShort(520);
                this.output.writeShort((int)(voltHzData.getMidOutputVolts() * 10.0F));
                this.output.writeShort(521);
                this.output.writeShort(voltHzData.getPwmCarrierFreq());
            } catch (Exception ex) {
                AppLogger.logError(ex);
                throw new IllegalStateException(ex);
            }
        }
        // Codes 771 and 772 here repeat the header codes but carry the getInputTermDI3 and
        // getInputTermDI4 values instead of 99; the codes then jump from 772 to 780 and on to 785.
        AdcGsDigitalData digitalData = this.driveModule.getDigitalData();
        if (digitalData != null) {
            try {
                this.output.writeShort(769);
                this.output.writeShort(digitalData.getSrcOfOpCmd());
                this.output.writeShort(770);
                this.output.writeShort(digitalData.getInputTerm());
                this.output.writeShort(771);
                this.output.writeShort(digitalData.getInputTermDI3());
                this.output.writeShort(772);
                this.output.writeShort(digitalData.getInputTermDI4());
                this.output.writeShort(780);
                this.output.writeShort(digitalData.getOutputTermDO1());
                this.output.writeShort(785);
                this.output.writeShort((int)(digitalData.getDesiredFreq1() * 10.0F));
                this.output.writeShort(786);
                this.output.writeShort((int)(digitalData.getDesiredAmps1() * 10.0F));
            } catch (Exception ex) {
                AppLogger.logError(ex);
                throw new IllegalStateException(ex);
            }
        }
        // Analog codes 1025 to 1030 are consecutive; the input offset is written raw while the
        // offset and gain percentages are sent in tenths.
        AdcGsAnalogData analogData = this.driveModule.getAnalogData();
        if (analogData != null) {
            try {
                this.output.writeShort(1025);
                this.output.writeShort(analogData.getSrcOfFreqCmd());
                this.output.writeShort(1026);
                this.output.writeShort(analogData.getAnalogInputOffset());
                this.output.writeShort(1027);
                this.output.writeShort((int)(analogData.getAnalogInputOffsetPct() * 10.0F));
                this.output.writeShort(1028);
                this.output.writeShort((int)(analogData.getAnalogInputGainPct() * 10.0F));
                this.output.writeShort(1029);
                this.output.writeShort(analogData.getAnalogInputReverseMotionEnable());
                this.output.writeShort(1030);
                this.output.writeShort(analogData.getLossOfACI());
            } catch (Exception ex) {
                AppLogger.logError(ex);
                throw new IllegalStateException(ex);
            }
        }
        // Jog and the three multi-speed values are all sent in tenths, so a multi-speed of 45.5 is
        // written as 455.
        AdcGsPresetsData presetsData = this.driveModule.getPresetsData();
        if (presetsData != null) {
            try {
                this.output.writeShort(1281);
                this.output.writeShort((int)(presetsData.getJogFreq() * 10.0F));
                this.output.writeShort(1282);
                this.output.writeShort((int)(presetsData.getMultiSpeed1() * 10.0F));
                this.output.writeShort(1283);
                this.output.writeShort((int)(presetsData.getMultiSpeed2() * 10.0F));
                this.output.writeShort(1284);
                this.output.writeShort((int)(presetsData.getMultiSpeed3() * 10.0F));
            } catch (Exception ex) {
                AppLogger.logError(ex);
                throw new IllegalStateException(ex);
            }
        }
        // Protection codes run 1537 through 1553 consecutively, then jump to 1567 for the last
        // entry; five of the eighteen values are scaled by 10.
        AdcGsProtectionData protectionData = this.driveModule.getProtectionData();
        if (protectionData != null) {
            try {
                this.output.writeShort(1537);
                this.output.writeShort(protectionData.getThermalOload());
                this.output.writeShort(1538);
                this.output.writeShort(protectionData.getAutoRestartFlt());
                this.output.writeShort(1539);
                this.output.writeShort(protectionData.getMomPowerLoss());
                this.output.writeShort(1540);
                this.output.writeShort(protectionData.getReverseInhibit());
                this.output.writeShort(1541);
                this.output.writeShort(protectionData.getAutoVoltageReg());
                this.output.writeShort(1542);
                this.output.writeShort(protectionData.getOvVoltProtect());
                this.output.writeShort(1543);
                this.output.writeShort(protectionData.getAutoAccelDecel());
                this.output.writeShort(1544);
                this.output.writeShort(protectionData.getOvTorqDetMode());
                this.output.writeShort(1545);
                this.output.writeShort(protectionData.getOvTorqDetLev());
                this.output.writeShort(1546);
                this.output.writeShort((int)(protectionData.getOvTorqDetTime() * 10.0F));
                this.output.writeShort(1547);
                this.output.writeShort(protectionData.getOvAmpPrevAcc());
                this.output.writeShort(1548);
                this.output.writeShort(protectionData.getOvAmpPrevOper());
                this.output.writeShort(1549);
                this.output.writeShort((int)(protectionData.getMaxPwrLossSec() * 10.0F));
                this.output.writeShort(1550);
                this.output.writeShort((int)(protectionData.getBaseBlockSec() * 10.0F));
                this.output.writeShort(1551);
                this.output.writeShort(protectionData.getSpdSearchAmpPct());
                this.output.writeShort(1552);
                this.output.writeShort((int)(protectionData.getUpLimOutFreq() * 10.0F));
                this.output.writeShort(1553);
                this.output.writeShort((int)(protectionData.getLowLimOutFreq() * 10.0F));
                this.output.writeShort(1567);
                this.output.writeShort(protectionData.getStartUpLineLockout());
            } catch (Exception ex) {
                AppLogger.logError(ex);
                throw new IllegalStateException(ex);
            }
        }
        // Display is the last group, so when it is present the stream ends with code 2050 and the
        // frequency scale factor in tenths.
        AdcGsDisplayData displayData = this.driveModule.getDisplayData();
        if (displayData != null) {
            try {
                this.output.writeShort(2049);
                this.output.writeShort(displayData.getUserDefinedDisplayFunction());
                this.output.writeShort(2050);
                this.output.writeShort((int)(displayData.getFrequencyScaleFactor() * 10.0F));
            } catch (Exception ex) {
                AppLogger.logError(ex);
                throw new IllegalStateException(ex);
            }
        }
    }
}
