package com.renlalio.common.model.security;

/**
 * What the connected PAC currently allows: monitoring, run time edits and editing. Each mode is
 * 0 (allowed), 1 (allowed with a warning) or 2 (not allowed).
 */
public class AdcAllowedModes
{
	private static int monitorAllowed = 0;
	private static int runTimeAllowed = 0;
	private static int editAllowed = 0;

	public static int IsMonitorAllowed()
	{
		return monitorAllowed;
	}

	public static void SetMonitorAllowed(int mode)
	{
		monitorAllowed = mode;
	}

	public static int IsRunTimeEditAllowed()
	{
		return runTimeAllowed;
	}

	public static void SetRunTimeAllowed(int mode)
	{
		runTimeAllowed = mode;
	}

	public static int IsEditAllowed()
	{
		return editAllowed;
	}

	/**
	 * Called when the project's changed state is set; editable decides whether editing stays allowed.
	 */
	public static void SetProjectChanged(boolean changed, boolean editable)
	{
		editAllowed = editable ? 0 : 2;
	}
}
