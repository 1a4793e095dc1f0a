package unnamed;

import com.renlalio.common.model.plc.AdcGs2DriveModule;
import com.renlalio.common.model.plc.AdcGsAnalogData;
import com.renlalio.common.model.plc.AdcGsDigitalData;
import com.renlalio.common.model.plc.AdcGsDisplayData;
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
 * Writes the parameters of a GS2 drive module as pairs of
 * parameter number and value, each as a 2 byte word.
 */
public final class DriveParamWriter extends ModuleExporter {

	/**
	 * Set by begin and read by execute, so begin must run before execute.
	 */
	private AdcGs2DriveModule driveModule = null;

	/**
	 * The module passed in must be an AdcGs2DriveModule; any other type makes the cast below throw
	 * ClassCastException, after super.begin has already run.
	 */
	@Override
	public final void begin(AdcModule adcModule, AdcProject adcProject,
							DataOutputStream outputStream) {
		super.begin(adcModule, adcProject, outputStream);

		driveModule = (AdcGs2DriveModule) adcModule;
	}

	/**
	 * The record is one size word followed by parameter number and value pairs, each word written
	 * high byte first by DataOutputStream. Sections go out in a fixed order, and a section whose
	 * data object is null is left out. An exception in a section is logged and rethrown, so no
	 * later section is written.
	 */
	@Override
	public final void execute() {

		// Byte count of the pairs when every section is written: 102 pairs × 4 bytes = 408. That
		// is 4 leading pairs, 5 motor, 18 ramp, 8 volts/Hz, 12 digital, 8 analog, 8 preset, 18
		// protection, 19 PID and 2 display pairs. The size word itself is not counted. Adding or
		// removing a pair anywhere below means changing this number.
		int recordSize = 408;

		Integer utInt = null;
		AdcGsMotorData motorData = driveModule.getMotorData();
		AdcGsRampsData rampsData = driveModule.getRampsData();
		AdcGsVoltHzData vhData = driveModule.getVoltHzData();
		AdcGsDigitalData digData = driveModule.getDigitalData();
		AdcGsAnalogData anData = driveModule.getAnalogData();
		AdcGsPresetsData presetData = driveModule.getPresetsData();
		AdcGsProtectionData protectData = driveModule.getProtectionData();
		// The PID data is needed before anything is written, because its setpoint source changes
		// the size word, which goes out first.
		AdcGsPidData pidData = driveModule.getPidData();
		AdcGsDisplayData displayData = driveModule.getDisplayData();

		// sections that are left out do not count toward the size word
		if (motorData == null) recordSize -= 20;
		if (rampsData == null) recordSize -= 72;
		if (vhData == null) recordSize -= 32;
		if (digData == null) recordSize -= 48;
		if (anData == null) recordSize -= 32;
		if (presetData == null) recordSize -= 32;
		if (protectData == null) recordSize -= 72;
		if (displayData == null) recordSize -= 8;

		// the keypad setpoint pair (1803) is only written for setpoint source 0
		if (pidData == null)
			recordSize -= 76;
		else if (pidData.getPidSetpointSrc() != 0)
			recordSize -= 4;

		try {
			// The size word is the first word of the record and comes before every pair.
			output.writeShort(recordSize);
		}
		catch (Exception e) {
			AppLogger.logError(e);
			throw new IllegalStateException(e);
		}

		// 0x303 to 0x306 are 771 to 774. The digital section writes these same numbers again with
		// the configured DI3 to DI6 functions, so in the record the value 99 always comes before
		// the configured one.
		try {
			// parameters 771 to 774 are first written with the value 99
			output.writeShort(0x303);
			output.writeShort(99);

			output.writeShort(0x304);
			output.writeShort(99);

			output.writeShort(0x305);
			output.writeShort(99);

			output.writeShort(0x306);
			output.writeShort(99);
		}
		catch (Exception e) {
			AppLogger.logError(e);
			throw new IllegalStateException(e);
		}

		/*
		 * GS2MotorDParams
		 */
		if ((motorData = driveModule.getMotorData()) != null) {
			// Rated amps use the ×10 scale; voltage, base frequency and the two rpm values are
			// sent through their int casts only.
			try {
				//-------- 1 Motor Voltage --------------------------------

				output.writeShort(1);  //parameter number
				//force 2 byte word access
				output.writeShort(motorData.getVoltage());

				//-------- 2 Motor Amps ------------------------------------

				output.writeShort(2);
				//force 2 byte word access
				// 10 is the scaling constant to give one decimal place in data range
				float f1 = motorData.getRatedAmps();
				// Scaling by 10 keeps one decimal place, and the int cast truncates toward zero:
				// 5.57 becomes 55.7 and is sent as 55, and -1.25 is sent as -12.
				f1 = f1 * 10;
				utInt = new Integer((int) f1);
				// writeShort keeps only the low 16 bits, so a scaled value of 70000 is sent as
				// 4464 and -12 as 0xFFF4. The same holds for every value in this record.
				output.writeShort(utInt.intValue());


				//-------- 3 Base Speed Hz -------------------------------

				output.writeShort(3);
				//force 2 byte word access
				output.writeShort(motorData.getBaseFrequency());

				//-------- 4 Base speed rpm -------------------------------

				output.writeShort(4);
				//force 2 byte word access
				output.writeShort(motorData.getBaseRpm());

				//-------- 5 Max Speed rpm --------------------------------

				output.writeShort(5);
				//force 2 byte word access
				output.writeShort(motorData.getMaxRpm());
			}
			catch (Exception e) {
				AppLogger.logError(e);
				throw new IllegalStateException(e);
			}
		}


		/*
		 * GS2RampDParams
		 */
		if ((rampsData = driveModule.getRampsData()) != null) {
			// Of the ramp parameters, the accel and decel times, the transitions, the skip
			// frequencies and band, and the DC injection start and stop times and start frequency
			// use the ×10 scale. Stop method, S-curves, decel time 2 select and DC injection
			// amperage are sent unscaled.
			try {
				//-------- 257 Stop Methods --------------------------------

				output.writeShort(257);  //parameter number
				//force 2 byte word access
				output.writeShort(rampsData.getStopMethods());

				//-------- 258 Accel time 1 --------------------------------

				output.writeShort(258);
				//force 2 byte word access
				float fAccelTime1 = (rampsData.getAccelTime1() * 10);
				utInt = new Integer((int) fAccelTime1);
				output.writeShort(utInt.intValue());

				//-------- 259 Decel time 1 --------------------------------

				output.writeShort(259);
				//force 2 byte word access
				float fDecelTime1 = (rampsData.getDecelTime1() * 10);
				utInt = new Integer((int) fDecelTime1);
				output.writeShort(utInt.intValue());

				//-------- 260 Accel S-curve -------------------------------

				output.writeShort(260);
				//force 2 byte word access
				output.writeShort(rampsData.getAccelSCurve());

				//-------- 261 Decel S-curve -------------------------------

				output.writeShort(261);
				//force 2 byte word access
				output.writeShort(rampsData.getDecelSCurve());

				//-------- 262 Accel time 2 --------------------------------

				output.writeShort(262);
				//force 2 byte word access
				float fAccelTime2 = (rampsData.getAccelTime2() * 10);
				utInt = new Integer((int) fAccelTime2);
				output.writeShort(utInt.intValue());

				//-------- 263 Decel time 2 --------------------------------

				output.writeShort(263);
				//force 2 byte word access
				float fDecelTime2 = (rampsData.getDecelTime2() * 10);
				utInt = new Integer((int) fDecelTime2);
				output.writeShort(utInt.intValue());

				//-------- 264 Decel Time 2 Select -------------------------

				output.writeShort(264);
				//force 2 byte word access
				output.writeShort(rampsData.getDecelTime2Sel());

				//-------- 265 Accel transition ---------------------------

				output.writeShort(265);
				//force 2 byte word access
				float fAccelTrans = (rampsData.getAccelTrans() * 10);
				utInt = new Integer((int) fAccelTrans);
				output.writeShort(utInt.intValue());

				//-------- 266 Decel transition ---------------------------

				output.writeShort(266);
				//force 2 byte word access
				float fDecelTrans = (rampsData.getDecelTrans() * 10);
				utInt = new Integer((int) fDecelTrans);
				output.writeShort(utInt.intValue());

				//-------- 267 Skip Frequency 1 -----------------------------

				output.writeShort(267);
				//force 2 byte word access
				float fSkipFreq1 = (rampsData.getSkipFrequency1() * 10);
				utInt = new Integer((int) fSkipFreq1);
				output.writeShort(utInt.intValue());

				//-------- 268 Skip Frequency 2 ----------------------------

				output.writeShort(268);
				//force 2 byte word access
				float fSkipFreq2 = (rampsData.getSkipFrequency2() * 10);
				utInt = new Integer((int) fSkipFreq2);
				output.writeShort(utInt.intValue());

				//-------- 269 Skip Frequency 3 ----------------------------

				output.writeShort(269);
				//force 2 byte word access
				float fSkipFreq3 = (rampsData.getSkipFrequency3() * 10);
				utInt = new Integer((int) fSkipFreq3);
				output.writeShort(utInt.intValue());

				//-------- 274 Skip Frequency Band -------------------------

				output.writeShort(274);
				//force 2 byte word access
				float fSkipFreqBand = (rampsData.getSkipFreqBand() * 10);
				utInt = new Integer((int) fSkipFreqBand);
				output.writeShort(utInt.intValue());

				//-------- 275 DC Injection Amperage -----------------------

				output.writeShort(275);
				//force 2 byte word access
				output.writeShort(rampsData.getDcInjAmperage());

				//-------- 277 DC Injection at Start Time ------------------

				output.writeShort(277);
				//force 2 byte word access
				float fDcInjStartSec = (rampsData.getDcInjStartSec() * 10);
				utInt = new Integer((int) fDcInjStartSec);
				output.writeShort(utInt.intValue());

				//-------- 278 DC Injection at Stop Time -------------------

				output.writeShort(278);
				//force 2 byte word access
				float fDcInjStopSec = (rampsData.getDcInjStopSec() * 10);
				utInt = new Integer((int) fDcInjStopSec);
				output.writeShort(utInt.intValue());

				//-------- 279 DC Injection at Start Freq ------------------

				output.writeShort(279);
				//force 2 byte word access
				float fDcInjStartHz = (rampsData.getDcInjStartHz() * 10);
				utInt = new Integer((int) fDcInjStartHz);
				output.writeShort(utInt.intValue());
			}
			catch (Exception e) {
				AppLogger.logError(e);
				throw new IllegalStateException(e);
			}
		}


		/*
		 * GS2VHzDParams
		 */
		if ((vhData = driveModule.getVoltHzData()) != null) {
			// Slip compensation and the four midpoint values use the ×10 scale; the volts/Hz
			// setting, torque boost and carrier frequency are sent unscaled.
			try {
				//-------- 513 Volts Hz Setting ----------------------------

				output.writeShort(513);
				//force 2 byte word access
				output.writeShort(vhData.getVoltsHzSetting());

				//-------- 514 Slip Compensation ---------------------------

				output.writeShort(514);
				//force 2 byte word access
				float fSlipComp = (vhData.getSlipComp() * 10);
				utInt = new Integer((int) fSlipComp);
				output.writeShort(utInt.intValue());

				//-------- 515 Auto Torque Boost --------------------------

				output.writeShort(515);
				//force 2 byte word access
				output.writeShort(vhData.getAutoTorqBoost());

				//-------- 517 Midpoint Freq ------------------------------

				output.writeShort(517);
				//force 2 byte word access
				float fMidPointFreq = (vhData.getMidPointFreq() * 10);
				utInt = new Integer((int) fMidPointFreq);
				output.writeShort(utInt.intValue());

				//-------- 518 Midpoint Volts -----------------------------

				output.writeShort(518);
				//force 2 byte word access
				float fMidPointVolts = (vhData.getMidPointVolts() * 10);
				utInt = new Integer((int) fMidPointVolts);
				output.writeShort(utInt.intValue());

				//-------- 519 Midpoint output frequency --------------------

				output.writeShort(519);
				//force 2 byte word access
				float fMidOutFreq = (vhData.getMidOutputFreq() * 10);
				utInt = new Integer((int) fMidOutFreq);
				output.writeShort(utInt.intValue());

				//-------- 520 Midpoint output volts -----------------------

				output.writeShort(520);
				//force 2 byte word access
				float fMidOutVolts = (vhData.getMidOutputVolts() * 10);
				utInt = new Integer((int) fMidOutVolts);
				output.writeShort(utInt.intValue());

				//-------- 521 PWM Carrier Freq ----------------------------

				output.writeShort(521);
				//force 2 byte word access
				output.writeShort(vhData.getPwmCarrierFreq());
			}
			catch (Exception e) {
				AppLogger.logError(e);
				throw new IllegalStateException(e);
			}
		}


		/*
		 * GS2DigInDParams
		 */
		if ((digData = driveModule.getDigitalData()) != null) {
			// Terminal functions are sent unscaled. Desired frequency, desired amps, and PID
			// deviation level and time use the ×10 scale, so 2.5 is sent as 25.
			try {
				//-------- 769 (OpCmd SRC) Source of Op Command ------------

				output.writeShort(769);
				//force 2 byte word access
				output.writeShort(digData.getSrcOfOpCmd());

				//-------- 770 Input Terminal Functions -------------------

				output.writeShort(770);
				//force 2 byte word access
				output.writeShort(digData.getInputTerm());

				//-------- 771 DI3 Input Terminal Functions ---------------

				output.writeShort(771);
				//force 2 byte word access
				output.writeShort(digData.getInputTermDI3());

				//-------- 772 DI4 Input Terminal Functions ---------------

				output.writeShort(772);
				//force 2 byte word access
				output.writeShort(digData.getInputTermDI4());

				//-------- 773 DI5 Input Terminal Functions ---------------

				output.writeShort(773);
				//force 2 byte word access
				output.writeShort(digData.getInputTermDI5());

				//-------- 774 DI6 Input Terminal Functions ---------------

				output.writeShort(774);
				//force 2 byte word access
				output.writeShort(digData.getInputTermDI6());

				//-------- 780 DO1 Output Terminal Functions --------------

				output.writeShort(780);
				//force 2 byte word access
				output.writeShort(digData.getOutputTermDO1());

				//-------- 781 DO2 Output Terminal Functions --------------

				output.writeShort(781);
				//force 2 byte word access
				output.writeShort(digData.getOutputTermDO2());

				//-------- 785 Desired Freq 1 -----------------------------

				output.writeShort(785);
				//force 2 byte word access
				float fDesiredFreq1 = (digData.getDesiredFreq1() * 10);
				utInt = new Integer((int) fDesiredFreq1);
				output.writeShort(utInt.intValue());

				//-------- 786 Desired Amps 1 -----------------------------

				output.writeShort(786);
				//force 2 byte word access
				float fDesiredAmps1 = (digData.getDesiredAmps1() * 10);
				utInt = new Integer((int) fDesiredAmps1);
				output.writeShort(utInt.intValue());

				//-------- 787 PID Dev Level ------------------------------

				output.writeShort(787);
				//force 2 byte word access
				float fPidDevLevel = (digData.getPidDevLevel() * 10);
				utInt = new Integer((int) fPidDevLevel);
				output.writeShort(utInt.intValue());

				//-------- 788 PID Dev Time -------------------------------

				output.writeShort(788);
				//force 2 byte word access
				float fPidDevTime = (digData.getPidDevTime() * 10);
				utInt = new Integer((int) fPidDevTime);
				output.writeShort(utInt.intValue());
			}
			catch (Exception e) {
				AppLogger.logError(e);
				throw new IllegalStateException(e);
			}
		}


		/*
		 * GS2AnInDParams
		 */
		if ((anData = driveModule.getAnalogData()) != null) {
			// Offset 1026 is sent unscaled, while offset % and gain % use ×10: 12.5 % is sent as
			// 125.
			try {
				//-------- 1025 Source of Frequency Command ---------------

				output.writeShort(1025);
				//force 2 byte word access
				output.writeShort(anData.getSrcOfFreqCmd());

				//-------- 1026 Analog Input Offset -----------------------

				output.writeShort(1026);
				//force 2 byte word access
				output.writeShort(anData.getAnalogInputOffset());

				//-------- 1027 Analog Input Offset % ---------------------

				output.writeShort(1027);
				//force 2 byte word access
				float fAnalogOffs = (anData.getAnalogInputOffsetPct() * 10);
				utInt = new Integer((int) fAnalogOffs);
				output.writeShort(utInt.intValue());

				//-------- 1028 Analog Input Gain ------------------------

				output.writeShort(1028);
				//force 2 byte word access
				float fAnalogGain = (anData.getAnalogInputGainPct() * 10);
				utInt = new Integer((int) fAnalogGain);
				output.writeShort(utInt.intValue());

				//-------- 1029 Analog Input Reverse Motion Enable --------

				output.writeShort(1029);
				//force 2 byte word access
				output.writeShort(anData.getAnalogInputReverseMotionEnable());

				//-------- 1030 Loss of ACI Signal --------------------------

				output.writeShort(1030);
				//force 2 byte word access
				output.writeShort(anData.getLossOfACI());

				//-------- 1036 Analog Output Signal Type -----------------

				output.writeShort(1036);
				//force 2 byte word access
				output.writeShort(anData.getAnalogOutputSignal());

				//-------- 1037 Analog Output Gain ------------------------

				output.writeShort(1037);
				//force 2 byte word access
				output.writeShort(anData.getAnalogOutputGain());
			}
			catch (Exception e) {
				AppLogger.logError(e);
				throw new IllegalStateException(e);
			}
		}


		/*
		 * GS2PresetDParams
		 */
		if ((presetData = driveModule.getPresetsData()) != null) {
			// All eight preset frequencies use the ×10 scale: 60.0 is sent as 600.
			try {
				//-------- 1281 JOG Frequency -------------------------------

				output.writeShort(1281);
				//force 2 byte word access
				float fJogFreq = (presetData.getJogFreq() * 10);
				utInt = new Integer((int) fJogFreq);
				output.writeShort(utInt.intValue());

				//-------- 1282 Multi Speed 1 --------------------------------

				output.writeShort(1282);
				//force 2 byte word access
				float fSpeed1 = (presetData.getMultiSpeed1() * 10);
				utInt = new Integer((int) fSpeed1);
				output.writeShort(utInt.intValue());

				//-------- 1283 Multi Speed 2 --------------------------------

				output.writeShort(1283);
				//force 2 byte word access
				float fSpeed2 = (presetData.getMultiSpeed2() * 10);
				utInt = new Integer((int) fSpeed2);
				output.writeShort(utInt.intValue());

				//-------- 1284 Multi Speed 3 --------------------------------

				output.writeShort(1284);
				//force 2 byte word access
				float fSpeed3 = (presetData.getMultiSpeed3() * 10);
				utInt = new Integer((int) fSpeed3);
				output.writeShort(utInt.intValue());

				//-------- 1285 Multi Speed 4 --------------------------------

				output.writeShort(1285);
				//force 2 byte word access
				float fSpeed4 = (presetData.getMultiSpeed4() * 10);
				utInt = new Integer((int) fSpeed4);
				output.writeShort(utInt.intValue());

				//-------- 1286 Multi Speed 5 --------------------------------

				output.writeShort(1286);
				//force 2 byte word access
				float fSpeed5 = (presetData.getMultiSpeed5() * 10);
				utInt = new Integer((int) fSpeed5);
				output.writeShort(utInt.intValue());

				//-------- 1287 Multi Speed 6 --------------------------------

				output.writeShort(1287);
				//force 2 byte word access
				float fSpeed6 = (presetData.getMultiSpeed6() * 10);
				utInt = new Integer((int) fSpeed6);
				output.writeShort(utInt.intValue());

				//-------- 1288 Multi Speed 7 --------------------------------

				output.writeShort(1288);
				//force 2 byte word access
				float fSpeed7 = (presetData.getMultiSpeed7() * 10);
				utInt = new Integer((int) fSpeed7);
				output.writeShort(utInt.intValue());
			}
			catch (Exception e) {
				AppLogger.logError(e);
				throw new IllegalStateException(e);
			}
		}


		/*
		 * GS2ProtectDParams
		 */
		if ((protectData = driveModule.getProtectionData()) != null) {
			// Only detection time 1546, power loss time 1549, base block time 1550 and the output
			// frequency limits 1552 and 1553 use the ×10 scale; the other protection values are
			// sent unscaled.
			try {
				//-------- 1537 Thermal Overload ---------------------------

				output.writeShort(1537);
				//force 2 byte word access
				output.writeShort(protectData.getThermalOload());

				//-------- 1538 Auto Restart Fault --------------------------

				output.writeShort(1538);
				//force 2 byte word access
				output.writeShort(protectData.getAutoRestartFlt());

				//-------- 1539 Momentary Power Loss ------------------------

				output.writeShort(1539);
				//force 2 byte word access
				output.writeShort(protectData.getMomPowerLoss());

				//-------- 1540 Reverse Inhibit ------------------------------

				output.writeShort(1540);
				//force 2 byte word access
				output.writeShort(protectData.getReverseInhibit());

				//-------- 1541 Automatic Voltage Regulation ----------------

				output.writeShort(1541);
				//force 2 byte word access
				output.writeShort(protectData.getAutoVoltageReg());

				//-------- 1542 Overvoltage Protection --------------------

				output.writeShort(1542);
				//force 2 byte word access
				output.writeShort(protectData.getOvVoltProtect());

				//-------- 1543 Automatic Acceleration/Deceleration ------

				output.writeShort(1543);
				//force 2 byte word access
				output.writeShort(protectData.getAutoAccelDecel());

				//-------- 1544 Over-Torque Detection Mode ---------------

				output.writeShort(1544);
				//force 2 byte word access
				output.writeShort(protectData.getOvTorqDetMode());

				//-------- 1545 Over-Torque Detection Level --------------

				output.writeShort(1545);
				//force 2 byte word access
				output.writeShort(protectData.getOvTorqDetLev());

				//-------- 1546 Over-Torque Detection Time ---------------

				output.writeShort(1546);
				//force 2 byte word access
				float fOvTorqDetTime = (protectData.getOvTorqDetTime() * 10);
				utInt = new Integer((int) fOvTorqDetTime);
				output.writeShort(utInt.intValue());

				//-------- 1547 Over Amps during Acceleration -------------

				output.writeShort(1547);
				//force 2 byte word access
				output.writeShort(protectData.getOvAmpPrevAcc());

				//-------- 1548 Over Amps during Operation ----------------

				output.writeShort(1548);
				//force 2 byte word access
				output.writeShort(protectData.getOvAmpPrevOper());

				//-------- 1549 Maximum Power Loss Time -------------------

				output.writeShort(1549);
				//force 2 byte word access
				float fMaxPwrLossSec = (protectData.getMaxPwrLossSec() * 10);
				utInt = new Integer((int) fMaxPwrLossSec);
				output.writeShort(utInt.intValue());

				//-------- 1550 Base Block Time ----------------------------

				output.writeShort(1550);
				//force 2 byte word access
				float fBaseBlockSec = (protectData.getBaseBlockSec() * 10);
				utInt = new Integer((int) fBaseBlockSec);
				output.writeShort(utInt.intValue());

				//-------- 1551 Speed Search Amps % ------------------------

				output.writeShort(1551);
				//force 2 byte word access
				output.writeShort(protectData.getSpdSearchAmpPct());

				//-------- 1552 Upper Limit on Output Frequency -----------------

				output.writeShort(1552);
				//force 2 byte word access
				float fUpLimOutFreq = (protectData.getUpLimOutFreq() * 10);
				utInt = new Integer((int) fUpLimOutFreq);
				output.writeShort(utInt.intValue());

				//-------- 1553 Lower Limit on Output Frequency -----------------

				output.writeShort(1553);
				//force 2 byte word access
				float fLowLimOutFreq = (protectData.getLowLimOutFreq() * 10);
				utInt = new Integer((int) fLowLimOutFreq);
				output.writeShort(utInt.intValue());

				//-------- 1567 Startup Line Lockout -------------------------

				output.writeShort(1567);
				//force 2 byte word access
				output.writeShort(protectData.getStartUpLineLockout());
			}
			catch (Exception e) {
				AppLogger.logError(e);
				throw new IllegalStateException(e);
			}
		}


		/*
		 * Write GS2PIDDParams
		 */
		if ((pidData = driveModule.getPidData()) != null) {
			// The hex numbers match the decimal labels, e.g. 0x701 = 1793 and 0x70B = 1803.
			// Numbers 1796 to 1802 and 1811 to 1812 are never written.
			try {
				//-------- 1793 PID Input Terminal ------------------------

				output.writeShort(0x701);
				//force 2 byte word access
				output.writeShort(pidData.getPidInputTerm());

				//-------- 1794 Process Variable % -----------------------

				output.writeShort(0x702);
				//force 2 byte word access
				float fPv = (pidData.getPvPctValue() * 10);
				utInt = new Integer((int) fPv);
				output.writeShort(utInt.intValue());

				//-------- 1795 PID SetPoint Source ----------------------

				output.writeShort(0x703);
				//force 2 byte word access
				utInt = new Integer(pidData.getPidSetpointSrc());
				// The setpoint source is sent unscaled, and the same value decides whether pair
				// 1803 follows.
				output.writeShort(utInt.intValue());

				// This test must agree with the size adjustment made before the size word; if they
				// differ, the record length is off by 4 bytes.
				if (pidData.getPidSetpointSrc() == 0) {
					//-------- 1803 PID Keypad Setpoint -------------------
					output.writeShort(0x70B);
					float fSetPoint = (pidData.getPidKeypadSetpt() * 10);
					utInt = new Integer((int) fSetPoint);
					output.writeShort(utInt.intValue());
				}

				//-------- 1804 PID Multiple Setpoint 1 ------------------

				output.writeShort(0x70C);
				float fSetPoint1 = (pidData.getPidMultipleSetpt1() * 10);
				utInt = new Integer((int) fSetPoint1);
				output.writeShort(utInt.intValue());

				//-------- 1805 PID Multiple Setpoint 2 ------------------

				output.writeShort(0x70D);
				float fSetPoint2 = (pidData.getPidMultipleSetpt2() * 10);
				utInt = new Integer((int) fSetPoint2);
				output.writeShort(utInt.intValue());

				//-------- 1806 PID Multiple Setpoint 3 ------------------

				output.writeShort(0x70E);
				float fSetPoint3 = (pidData.getPidMultipleSetpt3() * 10);
				utInt = new Integer((int) fSetPoint3);
				output.writeShort(utInt.intValue());

				//-------- 1807 PID Multiple Setpoint 4 ------------------

				output.writeShort(0x70F);
				float fSetPoint4 = (pidData.getPidMultipleSetpt4() * 10);
				utInt = new Integer((int) fSetPoint4);
				output.writeShort(utInt.intValue());

				//-------- 1808 PID Multiple Setpoint 5 ------------------

				output.writeShort(0x710);
				float fSetPoint5 = (pidData.getPidMultipleSetpt5() * 10);
				utInt = new Integer((int) fSetPoint5);
				output.writeShort(utInt.intValue());

				//-------- 1809 PID Multiple Setpoint 6 ------------------

				output.writeShort(0x711);
				float fSetPoint6 = (pidData.getPidMultipleSetpt6() * 10);
				utInt = new Integer((int) fSetPoint6);
				output.writeShort(utInt.intValue());

				//-------- 1810 PID Multiple Setpoint 7 ------------------

				output.writeShort(0x712);
				float fSetPoint7 = (pidData.getPidMultipleSetpt7() * 10);
				utInt = new Integer((int) fSetPoint7);
				output.writeShort(utInt.intValue());

				//-------- 1813 PID Proportional Gain (KP) -------------

				output.writeShort(0x715);
				//force 2 byte word access
				float fPidProportional = (pidData.getPidProportional() * 10);
				utInt = new Integer((int) fPidProportional);
				output.writeShort(utInt.intValue());

				//-------- 1814 PID Integral Time (KI) -----------------

				output.writeShort(0x716);
				//force 2 byte word access
				float fPidIntegral = (pidData.getPidIntegral() * 100);
				// Integral and derivative times use a ×100 scale for two decimal places, unlike
				// the ×10 gain: 0.25 is sent as 25 and 1.234 as 123.
				utInt = new Integer((int) fPidIntegral);
				output.writeShort(utInt.intValue());

				//-------- 1815 PID Derivative Time (KD) ---------------

				output.writeShort(0x717);
				//force 2 byte word access
				float fPidDerivative = (pidData.getPidDerivative() * 100);
				utInt = new Integer((int) fPidDerivative);
				output.writeShort(utInt.intValue());

				//-------- 1816 Integration Upper Limit -----------------

				output.writeShort(0x718);
				// 1816, 1818 and 1820 are sent without scaling.
				output.writeShort(pidData.getIntUpperLimit());

				//-------- 1817 Derivative Filter Time -------------------

				output.writeShort(0x719);
				//force 2 byte word access
				float fDervFilterSec = (pidData.getDervFilterSec() * 10);
				utInt = new Integer((int) fDervFilterSec);
				output.writeShort(utInt.intValue());

				//-------- 1818 PID Frequency Limit -----------------------

				output.writeShort(0x71A);
				output.writeShort(pidData.getPidFreqLimit());

				//-------- 1819 PID Feedback Signal Detection Time ----------

				output.writeShort(0x71B);
				//force 2 byte word access
				float fFbackSigDetect = (pidData.getFbackSigDetect() * 10);
				utInt = new Integer((int) fFbackSigDetect);
				output.writeShort(utInt.intValue());

				//-------- 1820 PID Feedback Loss -----------------------------

				output.writeShort(0x71C);
				output.writeShort(pidData.getPidFbackLoss());
			}
			catch (Exception e) {
				AppLogger.logError(e);
				throw new IllegalStateException(e);
			}
		}

		// 0x801 and 0x802 are 2049 and 2050; these are the last pairs this method writes.
		if ((displayData = driveModule.getDisplayData()) != null) {
			try {
				//-------- 2049 User-Defined Display Function Parameter ----

				output.writeShort(0x801);
				output.writeShort(displayData.getUserDefinedDisplayFunction());

				//-------- 2050 Frequency Scale Factor -----------------------

				output.writeShort(0x802);
				//force 2 byte word access
				float fFreqScaleFact = (displayData.getFrequencyScaleFactor() * 100);
				// The scale factor uses ×100 for two decimal places: 1.50 is sent as 150.
				utInt = new Integer((int) fFreqScaleFact);
				output.writeShort(utInt.intValue());
			}
			catch (Exception e) {
				AppLogger.logError(e);
				throw new IllegalStateException(e);
			}
		}
	}
}
