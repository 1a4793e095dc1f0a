/*
 * Models a GS1 drive as ten parameter-group objects (motor, ramps, V/Hz, digital, analog, presets,
 * protection, PID, display, comm) plus a watchdog value and a stop-if-inactive flag. The
 * no-argument constructor builds every group with argument 1; the two-argument constructor then
 * runs the superclass's three-argument init with 1 as the middle argument. The two-argument init
 * override fills motor voltage and rated amps from ModuleRatings by catalog number. toString()
 * extends the superclass text with each group's own string.
 */
package com.renlalio.common.model.plc;

import unnamed.ModuleRatings;

public class AdcGs1DriveModule extends AdcGsDriveModule
{
	private AdcGsMotorData motorData;
	private AdcGsRampsData rampsData;
	private AdcGsVoltHzData voltHzData;
	private AdcGsDigitalData digitalData;
	private AdcGsAnalogData analogData;
	private AdcGsPresetsData presetsData;
	private AdcGsProtectionData protectionData;
	private AdcGsPidData pidData;
	private AdcGsDisplayData displayData;
	private AdcGsCommData commData;
	
	private int watchDogTimer;
	private boolean stopIfInactive;
	
	/**
	 * The groups are created before any init runs, so init can write into getMotorData(); the
	 * watchdog defaults to 5000 and stopIfInactive to true.
	 */
	public AdcGs1DriveModule()
	{
		super();
		
		motorData = new AdcGsMotorData(1);
		rampsData = new AdcGsRampsData(1);
		voltHzData = new AdcGsVoltHzData(1);
		digitalData = new AdcGsDigitalData(1);
		analogData = new AdcGsAnalogData(1);
		presetsData = new AdcGsPresetsData(1);
		protectionData = new AdcGsProtectionData(1);
		pidData = new AdcGsPidData(1);
		displayData = new AdcGsDisplayData(1);
		commData = new AdcGsCommData(1);
		watchDogTimer = 5000;
		stopIfInactive = true;
	}
	
	/**
	 * this() must run first so the groups exist; the middle argument 1 matches the value passed to
	 * each group constructor.
	 */
	public AdcGs1DriveModule(int address, int catalogNumber)
	{
		this();
		init(address, 1, catalogNumber);		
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
	
	public int getWatchDogTimer()
	{
		return watchDogTimer;
	}
	
	public boolean getStopIfInactive()
	{
		return stopIfInactive;
	}
	
	/**
	 * Setters replace a whole group object. A later init writes voltage and amps into whichever
	 * motor group is current, and a null motor group makes that call throw NullPointerException.
	 */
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
	
	public void setWatchDogTimer(int newWatchDogTimer)
	{
		watchDogTimer = newWatchDogTimer;
	}
	
	public void setStopIfInactive(boolean isStopIfInactive)
	{
		stopIfInactive = isStopIfInactive;
	}
	
	/**
	 * Superclass init runs first, then voltage and rated amps come from ModuleRatings for the same
	 * catalog number. Unlike the GS2 and GS3 models, no V/Hz or protection values are set from the
	 * voltage.
	 */
	@Override
	public void init(int address, int catalogNumber)
	{
		super.init(address, catalogNumber);
		
		int voltage = ModuleRatings.getVoltage(catalogNumber);
		getMotorData().setVoltage(voltage);
		
		Float amps = ModuleRatings.getAmps(catalogNumber);
		getMotorData().setRatedAmps(amps);
	}

	
	/**
	 * Produces the superclass text followed by ", motorData=..." through ", commData=...", using
	 * each group's toString; StringBuffer.append writes "null" for a null group.
	 */
	@Override
	public String toString() 
	{
		StringBuffer buff = new StringBuffer();
		
		buff.append(super.toString());
		buff.append(", motorData=");
		buff.append(getMotorData());		
		buff.append(", rampsData=");
		buff.append(getRampsData());
		buff.append(", voltHzData=");
		buff.append(getVoltHzData());
		buff.append(", digitalData=");
		buff.append(getDigitalData());
		buff.append(", analogData=");
		buff.append(getAnalogData());
		buff.append(", presetsData=");
		buff.append(getPresetsData());
		buff.append(", protectionData=");
		buff.append(getProtectionData());
		buff.append(", pidData=");
		buff.append(getPidData());
		buff.append(", displayData=");
		buff.append(getDisplayData());
		buff.append(", commData=");
		buff.append(getCommData());
		
		return buff.toString();
	}
}
