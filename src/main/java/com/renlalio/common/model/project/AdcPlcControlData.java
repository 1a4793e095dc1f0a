/*
 * Holds three integer PLC control settings: the watchdog timer, the SRAM update timer and the last
 * transfer mode.
 */
package com.renlalio.common.model.project;

import unnamed.Copyable;

public class AdcPlcControlData implements Copyable
{
	private int watchdogTimer;
	private int sramUpdateTimer;
	private int lastTransferMode;
	
	/**
	 * Defaults are 500 for the watchdog, 200 for SRAM updates and 9 for transfer mode; the
	 * one-argument constructor overrides only the watchdog.
	 */
	public AdcPlcControlData()
	{
		watchdogTimer = 500;
		sramUpdateTimer = 200;
		lastTransferMode = 9;
	}

	public AdcPlcControlData(int watchdogTimer)
	{
		this();
		setWatchdogTimer(watchdogTimer);
	}
	
	public int getWatchdogTimer()
	{
		return watchdogTimer;
	}

	public int getSramUpdateTimer()
	{
		return sramUpdateTimer;
	}
	
	public int getLastTransferMode()
	{
		return lastTransferMode;
	}

	public void setWatchdogTimer(int watchdogTimer)
	{
		this.watchdogTimer = watchdogTimer;
	}

	public void setSramUpdateTimer(int sramUpdateTimer)
	{
		this.sramUpdateTimer = sramUpdateTimer;
	}

	public void setLastTransferMode(int lastTransferMode)
	{
		this.lastTransferMode = lastTransferMode;
	}
	
	/**
	 * Every field, including the first, is prefixed with ", ", so the text never starts with a
	 * field name.
	 */
	public final String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append(", watchdogTimer=");
		buf.append(watchdogTimer);
		buf.append(", sramUpdateTimer=");
		buf.append(sramUpdateTimer);
		buf.append(", lastTransferMode=");
		buf.append(lastTransferMode);
		return buf.toString();
	}
}
