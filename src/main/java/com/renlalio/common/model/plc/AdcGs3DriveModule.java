/*
 * Models a GS3 drive with eleven parameter groups, including an encoder group that the GS1 and GS2
 * models here do not hold, plus a watchdog value and a stop-if-inactive flag. Field initialisers
 * create no-argument groups, which the constructor replaces with groups built with argument 3. The
 * two-argument constructor runs the superclass's three-argument init with 3 in the middle; the
 * two-argument init override derives V/Hz and protection presets from the catalog number's voltage
 * rating and seeds two digital and analog parameters. toString() returns only the superclass text.
 */
package com.renlalio.common.model.plc;

import unnamed.ModuleRatings;

public class AdcGs3DriveModule extends AdcGsDriveModule
{
	/**
	 * The constructor overwrites these default-constructed groups; only the watchdog 5000 and
	 * stopIfInactive true initialisers remain as defaults.
	 */
	private AdcGsMotorData motorData = new AdcGsMotorData();
	private AdcGsRampsData rampsData = new AdcGsRampsData();
	private AdcGsVoltHzData voltHzData = new AdcGsVoltHzData();
	private AdcGsDigitalData digitalData = new AdcGsDigitalData();
	private AdcGsAnalogData analogData = new AdcGsAnalogData();
	private AdcGsPresetsData presetsData = new AdcGsPresetsData();
	private AdcGsProtectionData protectionData = new AdcGsProtectionData();
	private AdcGsPidData pidData = new AdcGsPidData();
	private AdcGsDisplayData displayData = new AdcGsDisplayData();
	private AdcGsCommData commData = new AdcGsCommData();
	private AdcGsEncoderData encoderData = new AdcGsEncoderData();
	
	private int watchDogTimer = 5000;
	private boolean stopIfInactive = true;
	
	/**
	 * Replaces each field-initialised group with one built with argument 3, so after construction
	 * the getters and init see the argument-3 groups.
	 */
	public AdcGs3DriveModule()
	{
		super();
		
		motorData = new AdcGsMotorData(3);
		rampsData = new AdcGsRampsData(3);
		voltHzData = new AdcGsVoltHzData(3);
		digitalData = new AdcGsDigitalData(3);
		analogData = new AdcGsAnalogData(3);
		presetsData = new AdcGsPresetsData(3);
		protectionData = new AdcGsProtectionData(3);
		pidData = new AdcGsPidData(3);
		displayData = new AdcGsDisplayData(3);
		commData = new AdcGsCommData(3);
		encoderData = new AdcGsEncoderData(3);
	}
	
	/**
	 * this() runs first so the argument-3 groups exist before init writes into them.
	 */
	public AdcGs3DriveModule(int address, int catalogNumber)
	{
		this();
		
		init(address, 3, catalogNumber);
	}
	
	public AdcGsMotorData getMotorData()
	{
		return motorData;
	}
	
	public AdcGsRampsData getRampsData()
	{
		return rampsData;
	}
	
	public AdcGsVoltHzData getVoltHzData()
	{
		return voltHzData;
	}
	
	public AdcGsDigitalData getDigitalData()
	{
		return digitalData;
	}
	
	public AdcGsAnalogData getAnalogData()
	{
		return analogData;
	}
	
	public AdcGsPresetsData getPresetsData()
	{
		return presetsData;
	}
	
	public AdcGsProtectionData getProtectionData()
	{
		return protectionData;
	}
	
	public AdcGsPidData getPidData()
	{
		return pidData;
	}
	
	public AdcGsDisplayData getDisplayData()
	{
		return displayData;
	}
	
	public AdcGsCommData getCommData()
	{
		return commData;
	}
	
	public AdcGsEncoderData getEncoderData()
	{
		return encoderData;
	}
	
	public int getWatchDogTimer()
	{
		return watchDogTimer;
	}
	
	public boolean getStopIfInactive()
	{
		return stopIfInactive;
	}
	
	@Override
	public void setMotorData(AdcGsMotorData newMotorData)
	{
		motorData = newMotorData;
	}
	
	@Override
	public void setRampsData(AdcGsRampsData newRampsData)
	{
		rampsData = newRampsData;
	}
	
	@Override
	public void setVoltHzData(AdcGsVoltHzData newVoltHzData)
	{
		voltHzData = newVoltHzData;
	}
	
	@Override
	public void setDigitalData(AdcGsDigitalData newDigitalData)
	{
		digitalData = newDigitalData;		
	}
	
	@Override
	public void setAnalogData(AdcGsAnalogData newAnalogData)
	{
		analogData = newAnalogData;
	}
	
	@Override
	public void setPresetsData(AdcGsPresetsData newPresetsData)
	{
		presetsData = newPresetsData;
	}
	
	@Override
	public void setProtectionData(AdcGsProtectionData newProtectionData)
	{
		protectionData = newProtectionData;
	}
	
	@Override
	public void setPidData(AdcGsPidData newPidData)
	{
		pidData = newPidData;
	}
	
	@Override
	public void setDisplayData(AdcGsDisplayData newDisplayData)
	{
		displayData = newDisplayData;
	}
	
	@Override
	public void setCommData(AdcGsCommData newCommData)
	{
		commData = newCommData;
	}
	
	/**
	 * Of the three drive models here, only GS3 overrides setEncoderData; init does not touch the
	 * encoder group.
	 */
	@Override
	public void setEncoderData(AdcGsEncoderData newEncoderData)
	{
		encoderData = newEncoderData;
	}
	
	public void setWatchDogTimer(int newWatchDogTimer)
	{
		watchDogTimer = newWatchDogTimer;
	}
	
	public void setStopIfInactive(boolean isStopIfInactive)
	{
		stopIfInactive = isStopIfInactive;
	}
	
	/**
	 * Superclass init runs first; the voltage rating is then stored on the motor group before the
	 * branch below reads the same value, so the stored motor voltage and the presets come from one
	 * lookup.
	 */
	@Override
	public void init(int address, int catalogNumber)
	{
		super.init(address, catalogNumber);
		
		int voltage = ModuleRatings.getVoltage(catalogNumber);
		getMotorData().setVoltage(voltage);
		
		// A 240 rating gives mid-point and mid-output volts of 5 and an over-voltage protection
		// level of 390 (braking 370). Every other rating, including an unrecognised one, gets 10, 10 and 780
		// (braking 740), the lowest braking levels of the GS3 ranges.
		if(voltage == 240)
		{
			getVoltHzData().setMidPointVolts(5.0f);
			getVoltHzData().setMidOutputVolts(5.0f);
			getProtectionData().setOvVoltProtectLevel(390.0f);
			getProtectionData().setBrakingVoltLevel(370.0f);
		}
		else
		{
			getVoltHzData().setMidPointVolts(10.0f);
			getVoltHzData().setMidOutputVolts(10.0f);
			getProtectionData().setOvVoltProtectLevel(780.0f);
			getProtectionData().setBrakingVoltLevel(740.0f);
		}
		
		// P3.30 and P4.14 start at the lowest value of their GS3 ranges (1-20, 1-2)
		getDigitalData().setFreqOutputMultiplier(1);
		getAnalogData().setAnalogInputOffset2(1);
		// Rated amps come from the same catalog number after the other presets and do not depend
		// on the voltage branch.
		Float amps = ModuleRatings.getAmps(catalogNumber);
		getMotorData().setRatedAmps(amps);
	}

	
	/**
	 * The parameter groups, encoder included, are not appended, so the string equals the
	 * superclass's.
	 */
	@Override
	public String toString()
	{
	   StringBuffer buff = new StringBuffer();
	      
	   buff.append(super.toString());
	   
	   return buff.toString();
	}
}
