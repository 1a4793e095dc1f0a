/*
 * Models a GS2 drive as ten parameter-group objects plus a watchdog value and a stop-if-inactive
 * flag, each group built with argument 2. The two-argument constructor runs the superclass's
 * three-argument init with 2 in the middle. The two-argument init override reads the voltage
 * rating for the catalog number, stores it and the rated amps in the motor group, and for three
 * known voltages also presets V/Hz mid-points and PWM carrier frequency. toString() adds nothing
 * to the superclass text.
 */
package com.renlalio.common.model.plc;

import unnamed.ModuleRatings;

public class AdcGs2DriveModule extends AdcGsDriveModule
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
	
	public AdcGs2DriveModule()
	{
		super();
		
		motorData = new AdcGsMotorData(2);
		rampsData = new AdcGsRampsData(2);
		voltHzData = new AdcGsVoltHzData(2);
		digitalData = new AdcGsDigitalData(2);
		analogData = new AdcGsAnalogData(2);
		presetsData = new AdcGsPresetsData(2);
		protectionData = new AdcGsProtectionData(2);
		pidData = new AdcGsPidData(2);
		displayData = new AdcGsDisplayData(2);
		commData = new AdcGsCommData(2);
		watchDogTimer = 5000;
		stopIfInactive = true;
	}
	
	/**
	 * this() runs first so the groups exist before init writes into them.
	 */
	public AdcGs2DriveModule(int address, int catalogNumber)
	{
		this();
		init(address, 2, catalogNumber);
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
	 * Setters swap the whole group; init writes into whichever motor and V/Hz groups are current
	 * when it runs.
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
	 * The voltage selects the V/Hz presets: 240 gives mid-point and mid-output volts 10 with
	 * carrier 12, 480 gives 20 with carrier 12, and 575 gives 24 with carrier 6. Any other rating
	 * leaves the V/Hz group as its constructor set it. Motor voltage is stored for every rating,
	 * so a 480 rating ends with motor voltage 480 and both mid values 20.0.
	 */
	@Override
	public void init(int address, int catalogNumber)
	{
		super.init(address, catalogNumber);
		
		int voltage = ModuleRatings.getVoltage(catalogNumber);
		getMotorData().setVoltage(voltage);
		
		if(voltage == 240)
		{
			getVoltHzData().setMidPointVolts(10.0f);
			getVoltHzData().setMidOutputVolts(10.0f);
			getVoltHzData().setPwmCarrierFreq(12);
		}
		else if(voltage == 480)
		{
			getVoltHzData().setMidPointVolts(20.0f);
			getVoltHzData().setMidOutputVolts(20.0f);
			getVoltHzData().setPwmCarrierFreq(12);
		}
		else if(voltage == 575)
		{
			getVoltHzData().setMidPointVolts(24.0f);
			getVoltHzData().setMidOutputVolts(24.0f);
			getVoltHzData().setPwmCarrierFreq(6);
		}
		
		// Rated amps are read after the voltage branch and stored whichever branch ran.
		Float amps = ModuleRatings.getAmps(catalogNumber);
		getMotorData().setRatedAmps(amps);
	}

	
	/**
	 * Unlike the GS1 model, the parameter groups are not appended, so the result equals the
	 * superclass text.
	 */
	@Override
	public String toString() 
	{
		StringBuffer buff = new StringBuffer();
		
		buff.append(super.toString());				
		
		return buff.toString();
	}
}
