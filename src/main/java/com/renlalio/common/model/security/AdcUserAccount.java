package com.renlalio.common.model.security;

import unnamed.Copyable;

/**
 * A user of the project: name, encrypted password and access mode. Bit 1 of the access mode
 * allows upload (and monitor), bit 2 allows download.
 */
public class AdcUserAccount implements Copyable
{
	private static AdcUserAccount currentUser = null;

	private String userName = "";
	private String password = "";
	private int accessMode = 0;

	public AdcUserAccount()
	{
	}

	/**
	 * The user logged in to the PAC, or null.
	 */
	public static AdcUserAccount CurrentUser()
	{
		return currentUser;
	}

	public static void SetCurrentUser(AdcUserAccount user)
	{
		currentUser = user;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public int getAccessMode()
	{
		return accessMode;
	}

	public void setAccessMode(int accessMode)
	{
		this.accessMode = accessMode;
	}

	public boolean canUpload()
	{
		return (accessMode & 1) != 0;
	}

	/**
	 * Monitoring is granted with upload, as in AdcProjectSecurity.
	 */
	public boolean canMonitor()
	{
		return canUpload();
	}

	public boolean canDownload()
	{
		return (accessMode & 2) != 0;
	}

	public Object clone()
	{
		return copy(new AdcUserAccount());
	}

	public Object copy(Object target)
	{
		if (target instanceof AdcUserAccount)
		{
			AdcUserAccount account = (AdcUserAccount) target;
			account.userName = userName;
			account.password = password;
			account.accessMode = accessMode;
		}
		return target;
	}
}
