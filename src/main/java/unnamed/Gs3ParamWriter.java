/*
 * Turns a GS3 drive module into a byte count followed by big-endian 16-bit tag/value pairs on the
 * inherited output stream. begin must run first: it passes the module, project and stream to the
 * base exporter and keeps the module cast to the GS3 type, which execute then reads section by
 * section. execute writes the byte count and a fixed block of nine pairs. It then writes the
 * motor, ramp, volts-per-hertz, digital, analog, preset, protection, PID, display and encoder
 * sections in that order, writing nothing for a section whose data object is null. Fractional
 * settings are multiplied by 10 or 100 and truncated to integers before writing, and any write
 * failure is logged and rethrown as an IllegalStateException, leaving a partial record.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcGs3DriveModule;
import com.renlalio.common.model.plc.AdcGsAnalogData;
import com.renlalio.common.model.plc.AdcGsDigitalData;
import com.renlalio.common.model.plc.AdcGsDisplayData;
import com.renlalio.common.model.plc.AdcGsEncoderData;
import com.renlalio.common.model.plc.AdcGsMotorData;
import com.renlalio.common.model.plc.AdcGsPidData;
import com.renlalio.common.model.plc.AdcGsPresetsData;
import com.renlalio.common.model.plc.AdcGsProtectionData;
import com.renlalio.common.model.plc.AdcGsRampsData;
import com.renlalio.common.model.plc.AdcGsVoltHzData;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.project.AdcProject;

import java.io.DataOutputStream;

/**
 * Writes the GS3 drive parameters to the output as pairs of tag and value shorts.
 */
public final class Gs3ParamWriter extends ModuleExporter {
    /** The module being exported, as a GS3 drive module. **/
    private AdcGs3DriveModule driveModule;

    /**
     * Stores the export context and the typed module. It must be called before execute, which
     * reads driveModule on its first line and would otherwise fail on a null field.
     */
    @Override
    public final void begin(AdcModule module, AdcProject project, DataOutputStream out) {
        // Base setup runs first with the same arguments, so this override only adds the typed
        // module on top of it.
        super.begin(module, project, out);
        // The cast throws ClassCastException for any module that is not a GS3 drive module, so
        // this exporter accepts only that type.
        driveModule = (AdcGs3DriveModule) module;
    }

    /**
     * Writes the data length followed by every parameter section of the drive module.
     */
    @Override
    public final void execute() {
        // -- Size of all tag/value pairs; the keypad setpoint pair is only
        // written when the PID setpoint source is 0
        int dataLen = 596;
        // 596 is 149 pairs at 4 bytes each (two shorts per pair). That is 9 fixed pairs plus 5
        // motor, 20 ramp, 10 volts-per-hertz, 22 digital, 14 analog, 16 preset, 20 protection, 24
        // PID, 3 display and 6 encoder pairs. The count leaves out the length short itself.
        AdcGsPidData pidData = driveModule.getPidData();
        // The setpoint source is read before anything is written because the PID section makes the
        // same test to decide whether to emit tag 0x070B. The two checks must stay in step or the
        // length will not match the bytes that follow.
        if (pidData.getPidSetpointSrc() != 0) {
            // Removes the one keypad setpoint pair, two shorts or 4 bytes, so a source of 1 gives
            // a length of 592.
            dataLen -= 4;
        }

        try // -- Length
        {
            // writeShort keeps only the low 16 bits of its int argument and writes the high byte
            // first, so 596 goes out as the bytes 0x02 0x54.
            this.output.writeShort(dataLen);
        } catch (Exception ioe) {
            // A failed write is logged and rethrown, so no later section is written.
            AppLogger.logError(ioe);
            // Wrapping turns the checked write failure into an unchecked exception, so execute
            // needs no throws clause and callers get the original error as the cause.
            throw new IllegalStateException(ioe);
        }

        // -- Tags 0x0303 to 0x030B, each with value 99
        try {
            // The nine tags in this block are written again in the digital section with the
            // module's own values. When digital data is present, each of them appears twice in the
            // stream: first with 99 (0x0063) and later with the configured value.
            output.writeShort(0x0303);
            output.writeShort(0x0063);
            output.writeShort(0x0304);
            output.writeShort(0x0063);
            output.writeShort(0x0305);
            output.writeShort(0x0063);
            output.writeShort(0x0306);
            output.writeShort(0x0063);
            output.writeShort(0x0307);
            output.writeShort(0x0063);
            output.writeShort(0x0308);
            output.writeShort(0x0063);
            output.writeShort(0x0309);
            output.writeShort(0x0063);
            output.writeShort(0x030A);
            output.writeShort(0x0063);
            output.writeShort(0x030B);
            output.writeShort(0x0063);
        } catch (Exception ioe) {
            // A failure inside a section is logged and rethrown, so no later section is written.
            AppLogger.logError(ioe);
            // Every section below follows the same pattern: log the error, wrap it, and abandon
            // the rest of the export, so the stream ends partway through a record.
            throw new IllegalStateException(ioe);
        }

        // -- Motor
        AdcGsMotorData motors = driveModule.getMotorData();
        // A null section writes nothing, and the export moves straight on to the next section.
        if (motors != null) {
            try {
                output.writeShort(0x0001);
                // Integer-valued settings such as voltage are written unscaled. Only their low 16
                // bits reach the stream, so a value above 65535 would wrap.
                output.writeShort(motors.getVoltage());
                output.writeShort(0x0002);
                // Rated amps are sent in tenths, and the cast truncates toward zero, so 2.35
                // becomes 23 rather than 24.
                output.writeShort((int) (motors.getRatedAmps() * 10));
                output.writeShort(0x0003);
                output.writeShort(motors.getBaseFrequency());
                output.writeShort(0x0004);
                output.writeShort(motors.getBaseRpm());
                output.writeShort(0x0005);
                output.writeShort(motors.getMaxRpm());
            } catch (Exception ioe) {
                AppLogger.logError(ioe);
                throw new IllegalStateException(ioe);
            }
        }

        // -- Ramps/Braking
        AdcGsRampsData ramps = driveModule.getRampsData();
        if (ramps != null) {
            try {
                // In every section the tag's high byte stays the same (0x01 for this one) and the
                // low byte numbers the parameter. Some numbers are never written, such as 0x0110,
                // 0x0111 and 0x0114 here.
                output.writeShort(0x0101);
                output.writeShort(ramps.getStopMethods());
                output.writeShort(0x0102);
                // Times in this section use tenths, so an acceleration time of 5.5 is written as
                // 55.
                output.writeShort((int) (ramps.getAccelTime1() * 10));
                output.writeShort(0x0103);
                output.writeShort((int) (ramps.getDecelTime1() * 10));
                output.writeShort(0x0104);
                output.writeShort(ramps.getAccelSCurve());
                output.writeShort(0x0105);
                output.writeShort(ramps.getDecelSCurve());
                output.writeShort(0x0106);
                output.writeShort((int) (ramps.getAccelTime2() * 10));
                output.writeShort(0x0107);
                output.writeShort((int) (ramps.getDecelTime2() * 10));
                output.writeShort(0x0108);
                output.writeShort(ramps.getDecelTime2Sel());
                output.writeShort(0x0109);
                output.writeShort((int) (ramps.getAccelTrans() * 10));
                output.writeShort(0x010A);
                output.writeShort((int) (ramps.getDecelTrans() * 10));
                output.writeShort(0x010B);
                // The five skip frequencies and the skip band all use tenths, so 30.0 is written
                // as 300.
                output.writeShort((int) (ramps.getSkipFrequency1() * 10));
                output.writeShort(0x010C);
                output.writeShort((int) (ramps.getSkipFrequency2() * 10));
                output.writeShort(0x010D);
                output.writeShort((int) (ramps.getSkipFrequency3() * 10));
                output.writeShort(0x010E);
                output.writeShort((int) (ramps.getSkipFrequency4() * 10));
                output.writeShort(0x010F);
                output.writeShort((int) (ramps.getSkipFrequency5() * 10));
                output.writeShort(0x0112);
                output.writeShort((int) (ramps.getSkipFreqBand() * 10));
                output.writeShort(0x0113);
                // DC injection current is written as is, while the DC injection times and start
                // frequency that follow are scaled by 10.
                output.writeShort(ramps.getDcInjAmperage());
                output.writeShort(0x0115);
                output.writeShort((int) (ramps.getDcInjStartSec() * 10));
                output.writeShort(0x0116);
                output.writeShort((int) (ramps.getDcInjStopSec() * 10));
                output.writeShort(0x0117);
                output.writeShort((int) (ramps.getDcInjStartHz() * 10));

            } catch (Exception ioe) {
                AppLogger.logError(ioe);
                throw new IllegalStateException(ioe);
            }
        }

        // -- Volts per hertz
        AdcGsVoltHzData voltsToHertz = driveModule.getVoltHzData();

        if (voltsToHertz != null) {
            try {
                output.writeShort(0x0201);
                output.writeShort(voltsToHertz.getVoltsHzSetting());
                output.writeShort(0x0202);
                // Slip compensation uses hundredths rather than tenths, so 1.25 becomes 125. Each
                // tag's scale factor belongs to the encoding and must stay paired with that tag.
                output.writeShort((int) (voltsToHertz.getSlipComp() * 100));
                output.writeShort(0x0203);
                output.writeShort(voltsToHertz.getAutoTorqBoost());
                output.writeShort(0x0204);
                // Torque compensation time also uses hundredths, so 0.05 becomes 5.
                output.writeShort((int) (voltsToHertz.getTorqCompTime() * 100));
                output.writeShort(0x0205);
                output.writeShort((int) (voltsToHertz.getMidPointFreq() * 10));
                output.writeShort(0x0206);
                output.writeShort((int) (voltsToHertz.getMidPointVolts() * 10));
                output.writeShort(0x0207);
                output.writeShort((int) (voltsToHertz.getMidOutputFreq() * 10));
                output.writeShort(0x0208);
                output.writeShort((int) (voltsToHertz.getMidOutputVolts() * 10));
                output.writeShort(0x0209);
                output.writeShort(voltsToHertz.getPwmCarrierFreq());
                // Tag 0x020A is not written; the control mode follows the carrier frequency
                // directly.
                output.writeShort(0x020B);
                output.writeShort(voltsToHertz.getControlMode());
            } catch (Exception ioe) {
                AppLogger.logError(ioe);
                throw new IllegalStateException(ioe);
            }
        }

        // -- Digital input/output
        AdcGsDigitalData digitalInputOutput = driveModule.getDigitalData();

        if (digitalInputOutput != null) {
            try {
                output.writeShort(0x0301);
                output.writeShort(digitalInputOutput.getSrcOfOpCmd());
                output.writeShort(0x0302);
                output.writeShort(digitalInputOutput.getInputTerm());
                // From here through 0x030B the tags repeat those of the fixed block written near
                // the start of execute, now carrying the module's values.
                output.writeShort(0x0303);
                output.writeShort(digitalInputOutput.getInputTermDI3());
                output.writeShort(0x0304);
                output.writeShort(digitalInputOutput.getInputTermDI4());
                output.writeShort(0x0305);
                output.writeShort(digitalInputOutput.getInputTermDI5());
                output.writeShort(0x0306);
                output.writeShort(digitalInputOutput.getInputTermDI6());
                output.writeShort(0x0307);
                output.writeShort(digitalInputOutput.getInputTermDI7());
                output.writeShort(0x0308);
                output.writeShort(digitalInputOutput.getInputTermDI8());
                output.writeShort(0x0309);
                output.writeShort(digitalInputOutput.getInputTermDI9());
                output.writeShort(0x030A);
                output.writeShort(digitalInputOutput.getInputTermDI10());
                output.writeShort(0x030B);
                output.writeShort(digitalInputOutput.getInputTermDI11());
                output.writeShort(0x030C);
                output.writeShort(digitalInputOutput.getOutputTermR1());
                output.writeShort(0x030D);
                output.writeShort(digitalInputOutput.getOutputTermDO1());
                output.writeShort(0x030E);
                output.writeShort(digitalInputOutput.getOutputTermDO2());
                output.writeShort(0x030F);
                output.writeShort(digitalInputOutput.getOutputTermDO3());
                output.writeShort(0x0311);
                // Tag 0x0310 is not written between the output terminals and the desired
                // frequency. Like the other frequency values, 60.0 is sent as 600.
                output.writeShort((int) (digitalInputOutput.getDesiredFreq1() * 10));
                output.writeShort(0x0312);
                output.writeShort((int) (digitalInputOutput.getDesiredAmps1() * 10));
                output.writeShort(0x0313);
                output.writeShort((int) (digitalInputOutput.getPidDevLevel() * 10));
                output.writeShort(0x0314);
                output.writeShort((int) (digitalInputOutput.getPidDevTime() * 10));
                output.writeShort(0x0315);
                output.writeShort((int) (digitalInputOutput.getDesiredFreq2() * 10));
                // The tags jump from 0x0315 to 0x031F, and the multiplier is written unscaled.
                output.writeShort(0x031F);
                output.writeShort(digitalInputOutput.getFreqOutputMultiplier());
                output.writeShort(0x0320);
                output.writeShort(digitalInputOutput.getSrcOfOpCmd2());
            } catch (Exception ioe) {
                AppLogger.logError(ioe);
                throw new IllegalStateException(ioe);
            }
        }

        // -- Analog input/output
        AdcGsAnalogData analogInputOutput = driveModule.getAnalogData();

        if (analogInputOutput != null) {
            try {
                output.writeShort(0x0401);
                output.writeShort(analogInputOutput.getSrcOfFreqCmd());
                output.writeShort(0x0402);
                output.writeShort(analogInputOutput.getAnalogInputOffset());
                output.writeShort(0x0403);
                output.writeShort((int) (analogInputOutput.getAnalogInputOffsetPct() * 10));
                output.writeShort(0x0404);
                output.writeShort((int) (analogInputOutput.getAnalogInputGainPct() * 10));
                output.writeShort(0x0405);
                output.writeShort(analogInputOutput.getAnalogInputReverseMotionEnable());
                output.writeShort(0x0406);
                output.writeShort(analogInputOutput.getLossOfACI());

                // Tags 0x0407 to 0x040B are not written, so the analog output settings follow the
                // loss-of-ACI pair directly.
                output.writeShort(0x040C);
                output.writeShort(analogInputOutput.getAnalogOutputSignal());
                output.writeShort(0x040D);
                output.writeShort(analogInputOutput.getAnalogOutputGain());

                // The second input repeats the layout of tags 0x0401 to 0x0404, with the same
                // tenths scaling on its two percentages.
                output.writeShort(0x040E);
                output.writeShort(analogInputOutput.getSrcOfFreqCmd2());
                output.writeShort(0x040F);
                output.writeShort(analogInputOutput.getAnalogInputOffset2());
                output.writeShort(0x0410);
                output.writeShort((int) (analogInputOutput.getAnalogInputOffsetPct2() * 10));
                output.writeShort(0x0411);
                output.writeShort((int) (analogInputOutput.getAnalogInputGainPct2() * 10));
                output.writeShort(0x0412);
                // The time reference frequency uses tenths, like the other frequencies.
                output.writeShort((int) (analogInputOutput.getTimeRefFreq() * 10));
                output.writeShort(0x0413);
                output.writeShort(analogInputOutput.getTimeModeSelect());

            } catch (Exception ioe) {
                AppLogger.logError(ioe);
                throw new IllegalStateException(ioe);
            }
        }

        // -- Preset frequencies
        AdcGsPresetsData presetFreq = driveModule.getPresetsData();

        if (presetFreq != null) {
            try {
                output.writeShort(0x0501);
                // The jog frequency and all fifteen multi-speed presets use tenths, so 12.3
                // becomes 123.
                output.writeShort((int) (presetFreq.getJogFreq() * 10));
                output.writeShort(0x0502);
                output.writeShort((int) (presetFreq.getMultiSpeed1() * 10));
                output.writeShort(0x0503);
                output.writeShort((int) (presetFreq.getMultiSpeed2() * 10));
                output.writeShort(0x0504);
                output.writeShort((int) (presetFreq.getMultiSpeed3() * 10));
                output.writeShort(0x0505);
                output.writeShort((int) (presetFreq.getMultiSpeed4() * 10));
                output.writeShort(0x0506);
                output.writeShort((int) (presetFreq.getMultiSpeed5() * 10));
                output.writeShort(0x0507);
                output.writeShort((int) (presetFreq.getMultiSpeed6() * 10));
                output.writeShort(0x0508);
                output.writeShort((int) (presetFreq.getMultiSpeed7() * 10));
                output.writeShort(0x0509);
                output.writeShort((int) (presetFreq.getMultiSpeed8() * 10));
                output.writeShort(0x050A);
                output.writeShort((int) (presetFreq.getMultiSpeed9() * 10));
                output.writeShort(0x050B);
                output.writeShort((int) (presetFreq.getMultiSpeed10() * 10));
                output.writeShort(0x050C);
                output.writeShort((int) (presetFreq.getMultiSpeed11() * 10));
                output.writeShort(0x050D);
                output.writeShort((int) (presetFreq.getMultiSpeed12() * 10));
                output.writeShort(0x050E);
                output.writeShort((int) (presetFreq.getMultiSpeed13() * 10));
                output.writeShort(0x050F);
                output.writeShort((int) (presetFreq.getMultiSpeed14() * 10));
                output.writeShort(0x0510);
                output.writeShort((int) (presetFreq.getMultiSpeed15() * 10));
            } catch (Exception ioe) {
                AppLogger.logError(ioe);
                throw new IllegalStateException(ioe);
            }
        }

        // -- Protection
        AdcGsProtectionData protection = driveModule.getProtectionData();

        if (protection != null) {
            try {
                output.writeShort(0x0601);
                // In this section only the times and the frequency and voltage levels are scaled.
                // Mode and enable settings such as this one are written as is.
                output.writeShort(protection.getThermalOload());
                output.writeShort(0x0602);
                output.writeShort(protection.getAutoRestartFlt());
                output.writeShort(0x0603);
                output.writeShort(protection.getMomPowerLoss());
                output.writeShort(0x0604);
                output.writeShort(protection.getReverseInhibit());
                output.writeShort(0x0605);
                output.writeShort(protection.getAutoVoltageReg());
                output.writeShort(0x0606);
                output.writeShort(protection.getOvVoltProtect());
                output.writeShort(0x0607);
                output.writeShort(protection.getAutoAccelDecel());
                output.writeShort(0x0608);
                output.writeShort(protection.getOvTorqDetMode());
                output.writeShort(0x0609);
                output.writeShort(protection.getOvTorqDetLev());
                output.writeShort(0x060A);
                // An over-torque detection time of 0.1 becomes 1, and anything under 0.1 truncates
                // to 0.
                output.writeShort((int) (protection.getOvTorqDetTime() * 10));
                output.writeShort(0x060B);
                output.writeShort(protection.getOvAmpPrevAcc());
                output.writeShort(0x060C);
                output.writeShort(protection.getOvAmpPrevOper());
                output.writeShort(0x060D);
                output.writeShort((int) (protection.getMaxPwrLossSec() * 10));
                output.writeShort(0x060E);
                output.writeShort((int) (protection.getBaseBlockSec() * 10));
                output.writeShort(0x060F);
                output.writeShort(protection.getSpdSearchAmpPct());
                output.writeShort(0x0610);
                output.writeShort((int) (protection.getUpLimOutFreq() * 10));
                output.writeShort(0x0611);
                output.writeShort((int) (protection.getLowLimOutFreq() * 10));
                output.writeShort(0x0612);
                // Voltage levels also use tenths, so 390.0 becomes 3900, well within 16 bits.
                output.writeShort((int) (protection.getOvVoltProtectLevel() * 10));
                output.writeShort(0x0613);
                output.writeShort((int) (protection.getBrakingVoltLevel() * 10));
                // Tags 0x0614 to 0x061E are not written, so the line lockout pair closes the
                // section.
                output.writeShort(0x061F);
                output.writeShort(protection.getStartUpLineLockout());

            } catch (Exception ioe) {
                AppLogger.logError(ioe);
                throw new IllegalStateException(ioe);
            }
        }

        // -- PID parameters
        AdcGsPidData pid = driveModule.getPidData();

        if (pid != null) {
            try {
                output.writeShort(0x0701);
                output.writeShort(pid.getPidInputTerm());
                output.writeShort(0x0702);
                // The process-value percentage and the setpoint gain and offset below use tenths,
                // so 50.0 becomes 500.
                output.writeShort((int) (pid.getPvPctValue() * 10));
                output.writeShort(0x0703);
                output.writeShort(pid.getPidSetpointSrc());
                output.writeShort(0x0704);
                output.writeShort((int) (pid.getPidFeedbackGain() * 10));
                output.writeShort(0x0705);
                output.writeShort(pid.getPidSetpointOffsetPolarity());
                output.writeShort(0x0706);
                output.writeShort((int) (pid.getPidSetpointOffset() * 10));
                output.writeShort(0x0707);
                output.writeShort((int) (pid.getPidSetpointGain() * 10));

                // This value comes from the same module as the one tested when the length was
                // computed; if the two differed, the byte count would be off by 4.
                int pidSetPtSrc = pid.getPidSetpointSrc();

                // Only source 0 writes the keypad setpoint. With source 2, for example, the output
                // goes straight from 0x0707 to 0x070C, matching the 4 bytes taken off the length.
                if (pidSetPtSrc == 0) {
                    output.writeShort(0x070B);
                    output.writeShort((int) (pid.getPidKeypadSetpt() * 10));
                }

                output.writeShort(0x070C);
                output.writeShort((int) (pid.getPidMultipleSetpt1() * 10));
                output.writeShort(0x070D);
                output.writeShort((int) (pid.getPidMultipleSetpt2() * 10));
                output.writeShort(0x070E);
                output.writeShort((int) (pid.getPidMultipleSetpt3() * 10));
                output.writeShort(0x070F);
                output.writeShort((int) (pid.getPidMultipleSetpt4() * 10));
                output.writeShort(0x0710);
                output.writeShort((int) (pid.getPidMultipleSetpt5() * 10));
                output.writeShort(0x0711);
                output.writeShort((int) (pid.getPidMultipleSetpt6() * 10));
                output.writeShort(0x0712);
                output.writeShort((int) (pid.getPidMultipleSetpt7() * 10));

                // Tags 0x0713 and 0x0714 are not written.
                output.writeShort(0x0715);
                output.writeShort((int) (pid.getPidProportional() * 10));
                output.writeShort(0x0716);
                // Integral and derivative use hundredths while proportional uses tenths, so an
                // integral of 0.5 becomes 50 but a proportional of 0.5 becomes 5.
                output.writeShort((int) (pid.getPidIntegral() * 100));
                output.writeShort(0x0717);
                output.writeShort((int) (pid.getPidDerivative() * 100));
                output.writeShort(0x0718);
                // The integral upper limit and the frequency limit are written unscaled, unlike
                // the neighbouring times and gains.
                output.writeShort(pid.getIntUpperLimit());
                output.writeShort(0x0719);
                output.writeShort((int) (pid.getDervFilterSec() * 10));
                output.writeShort(0x071A);
                output.writeShort(pid.getPidFreqLimit());
                output.writeShort(0x071B);
                output.writeShort((int) (pid.getFbackSigDetect() * 10));
                output.writeShort(0x071C);
                output.writeShort(pid.getPidFbackLoss());
                output.writeShort(0x071D);
                output.writeShort((int) (pid.getPidFbackLossPreset() * 10));

            } catch (Exception ioe) {
                AppLogger.logError(ioe);
                throw new IllegalStateException(ioe);
            }
        }

        // -- Display parameters
        AdcGsDisplayData display = driveModule.getDisplayData();

        if (display != null) {
            try {
                output.writeShort(0x0801);
                output.writeShort(display.getUserDefinedDisplayFunction());
                output.writeShort(0x0802);
                // The frequency scale factor is sent in hundredths, so 1.5 becomes 150.
                output.writeShort((int) (display.getFrequencyScaleFactor() * 100));
                output.writeShort(0x0803);
                output.writeShort(display.getBacklightTimer());

            } catch (Exception ioe) {
                AppLogger.logError(ioe);
                throw new IllegalStateException(ioe);
            }
        }

        // -- Encoder feedback parameters
        AdcGsEncoderData encoder = driveModule.getEncoderData();

        if (encoder != null) {
            try {
                // The encoder tags start at 0x0A01; no tag with high byte 0x09 is written anywhere
                // in execute.
                output.writeShort(0x0A01);
                output.writeShort(encoder.getEncoderPpr());
                output.writeShort(0x0A02);
                output.writeShort(encoder.getEncoderType());
                output.writeShort(0x0A03);
                output.writeShort((int) (encoder.getProportionGain() * 10));
                output.writeShort(0x0A04);
                // Integral gain is in hundredths while the proportional gain above is in tenths,
                // so 0.25 becomes 25.
                output.writeShort((int) (encoder.getIntegralGain() * 100));
                output.writeShort(0x0A05);
                output.writeShort((int) (encoder.getEncCntrllimit() * 10));
                output.writeShort(0x0A06);
                // This is the last pair written. The bytes after the length match dataLen when
                // every section was present and the setpoint source agreed with the earlier test.
                output.writeShort(encoder.getEncLossDetect());

            } catch (Exception ioe) {
                AppLogger.logError(ioe);
                throw new IllegalStateException(ioe);
            }
        }
    }

}
