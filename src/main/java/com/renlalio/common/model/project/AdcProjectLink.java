/*
 * Describes one connection to a PLC device: the transport (Ethernet when portType is 1, USB
 * otherwise), whether it was auto-discovered or user-defined, the device's network and firmware
 * details, and the management and runtime access addresses. Wait times, retry counts and the
 * default UDP port are read from the "core/conf/AdcPlcComm" settings through UiText. User-defined
 * links round-trip as "address,port" text through getLine and setLine. equals, hashCode and
 * compareTo all work on the same three values, port type, link source and getIpPortStr, so equal
 * links compare as 0 and hash alike.
 */
package com.renlalio.common.model.project;

import unnamed.AppPreferences;
import unnamed.Copyable;
import unnamed.StringUtil;
import unnamed.UiText;

public class AdcProjectLink implements Comparable, Copyable
{
	/**
	 * Read once, when the class loads, from the PLC_UDP_PORT setting; every new link starts with
	 * this port until the user supplies one.
	 */
	public static final int udpPort = UiText.getInt("core/conf/AdcPlcComm", "PLC_UDP_PORT", -1);

	private int portType;
	/**
	 * 0 means auto-discovered and any other value user-defined, as getLinkSourceStr and getTimeout
	 * read it.
	 */
	private int linkSource;	
	private boolean dhcpMode;
	/**
	 * Code decoded by getLinkStatusStr; new links start at 7, shown as "Browsing...".
	 */
	private int status;
	
	// device settings
	private String cpuModel;
	private String macAddress;
	private String ipAddress;
	private String subnetMask;
	private String defaultGateway;
	 
	// ID projectSettings
	private String plcId;
	private String plcName;

	// firmware info
	private int firmwareId;
	private int fwProjVersion;
	private int scanLibVersion;
	private int immVersion;
	private String partNumber;
	
	// mgmt access
	private String mgmtIpAddress;
	private String mgmtPartNumber;
	private String localIpAddress;
	private int usbSpeed;
	private int usbId;
	
	/**
	 * 1 is service mode and 2 is full mode; the default 0 is neither.
	 */
	private int firmwareMode;
	
	// runtime access
	private String accessIpAddress;
	private int portNumber;
	/**
	 * True only when portNumber came from a positive user-supplied port in setLine rather than
	 * from udpPort.
	 */
	private boolean portSet;

	/**
	 * Version and firmware ids start at -1 and text fields at "", so getters return no nulls on a
	 * fresh link; immVersion keeps Java's default of 0.
	 */
	public AdcProjectLink()
	{
		portType = 1;
		linkSource = 0;
		status = 7;
		
		dhcpMode = false;
		
		// connection settings
		macAddress = "";
		ipAddress = "";	
		subnetMask = "";
		defaultGateway = "";
		
		plcId = "";
		plcName = "";
		
		cpuModel = "";
		
		firmwareId = -1;
		fwProjVersion = -1;
		scanLibVersion = -1;
		partNumber = "";
		
		mgmtIpAddress = "";
		mgmtPartNumber = "";
		localIpAddress = "";
		usbId = 0;
		usbSpeed = 0;
		
		firmwareMode = 0;
		
		accessIpAddress = "";
		
		// default runtime port, not set by the user
		portNumber = udpPort;
		portSet = false;
	}
	
	public AdcProjectLink(int portType)
	{
		this();
		setPortType(portType);
	}
	
	/**
	 * Uses one address for the device, management and runtime access, so isCpuConnection is true
	 * for such a link.
	 */
	public AdcProjectLink(String ipAddress)
	{
		this();
		setPortType(1);
		setIpAddress(ipAddress);
		setMgmtIpAddress(ipAddress);
		setAccessIpAddress(ipAddress);
	}

	/**
	 * Runtime access goes through the management address; isCpuConnection is true only if both
	 * addresses are equal.
	 */
	public AdcProjectLink(String ipAddress, String mgmtIpAddress)
	{
		this();
		setPortType(1);
		setIpAddress(ipAddress);
		setMgmtIpAddress(mgmtIpAddress);
		setAccessIpAddress(mgmtIpAddress);
	}
	
	public AdcProjectLink(String ipAddress, String mgmtIpAddress, String localIpAddress)
	{
		this();
		setPortType(1);
		setIpAddress(ipAddress);
		setMgmtIpAddress(mgmtIpAddress);
		setAccessIpAddress(mgmtIpAddress);
		setLocalIpAddress(localIpAddress);
	}
	
	public int getPortType()
	{
		return portType;
	}

	public int getLinkSource()
	{
		return linkSource;
	}
		
	public boolean getDhcpMode()
	{
		return dhcpMode;
	}

	public int getStatus()
	{
		return status;
	}

	public String getCpuModel()
	{
		return cpuModel;
	}

	public String getMacAddress()
	{
		return macAddress;
	}
	
	public String getIpAddress()
	{
		return ipAddress;
	}

	public String getSubnetMask()
	{
		return subnetMask;
	}
	
	public String getDefaultGateway()
	{
		return defaultGateway;
	}
	
	public String getPlcId()
	{
		return plcId;
	}

	public String getPlcName()
	{
		return plcName;
	}
	
	public int getFirmwareId()
	{
		return firmwareId;
	}

	
	public int getFirmwareMode()
	{
		return firmwareMode;
	}

	public int getFwProjVersion()
	{
		return fwProjVersion;
	}

	public int getScanLibVersion()
	{
		return scanLibVersion;
	}

	public int getImmVersion() 
	{
		return immVersion;
	}
	
	public String getPartNumber()
	{
		return partNumber;
	}

	public String getMgmtIpAddress()
	{
		return mgmtIpAddress;
	}

	public String getMgmtPartNumber()
	{
		return mgmtPartNumber;
	}

	public String getLocalIpAddress()
	{
		return localIpAddress;
	}

	public int getUsbId()
	{
		return usbId;
	}
	
	public int getUsbSpeed()
	{
		return usbSpeed;
	}

	public String getAccessIpAddress()
	{
		return accessIpAddress;
	}

	public int getPortNumber()
	{
		return portNumber;
	}

	public void setPortType(int portType)
	{
		this.portType = portType;
	}

	public void setLinkSource(int linkSource)
	{
		this.linkSource = linkSource;
	}

	public void setDhcpMode(boolean dhcpMode)
	{
		this.dhcpMode = dhcpMode;
	}
	
	public void setStatus(int status)
	{
		this.status = status;
	}
	
	public void setCpuModel(String cpuModel)
	{
		this.cpuModel = cpuModel;
	}

	public void setMacAddress(String macAddress)
	{
		this.macAddress = macAddress;
	}

	public void setIpAddress(String ipAddress)
	{
		this.ipAddress = ipAddress;
	}

	public void setSubnetMask(String subnetMask)
	{
		this.subnetMask = subnetMask;
	}

	public void setDefaultGateway(String defaultGateway)
	{
		this.defaultGateway = defaultGateway;
	}

	public void setPlcId(String plcId)
	{
		this.plcId = plcId;
	}

	public void setPlcName(String plcName)
	{
		this.plcName = plcName;
	}
	
	public void setFirmwareId(int firmwareId)
	{
		this.firmwareId = firmwareId;
	}
	
	public void setFirmwareMode(int firmwareMode)
	{
		this.firmwareMode = firmwareMode;
	}

	public void setFwProjVersion(int fwProjVersion)
	{
		this.fwProjVersion = fwProjVersion;
	}

	public void setScanLibVersion(int scanLibVersion)
	{
		this.scanLibVersion = scanLibVersion;
	}
	
	public void setImmVersion(int immVersion)
	{
		this.immVersion = immVersion;
	}
	
	public void setPartNumber(String partNumber)
	{
		this.partNumber = partNumber;
	}

	public void setMgmtIpAddress(String mgmtIpAddress)
	{
		this.mgmtIpAddress = mgmtIpAddress;
	}

	public void setMgmtPartNumber(String mgmtPartNumber)
	{
		this.mgmtPartNumber = mgmtPartNumber;
	}

	public void setLocalIpAddress(String localIpAddress)
	{
		this.localIpAddress = localIpAddress;
	}

	public void setUsbId(int usbId)
	{
		this.usbId = usbId;
	}

	public void setUsbSpeed(int usbSpeed)
	{
		this.usbSpeed = usbSpeed;
	}

	public void setAccessIpAddress(String accessIpAddress)
	{
		this.accessIpAddress = accessIpAddress;
	}

	public void setPortNumber(int portNumber)
	{
		this.portNumber = portNumber;
	}

	/**
	 * Any portType other than 1 is reported as USB; a usbSpeed of 0 reads "USB 2.0" and every
	 * other value "USB 1.1".
	 */
	public String getPortTypeStr()
	{
		if (getPortType() == 1)
		{
			return "Ethernet";
		}
		else if (getUsbSpeed() == 0)
		{
			return "USB 2.0";
		}
		else
		{
			return "USB 1.1";
		}
	}
	
	public boolean isCpuConnection()
	{
		// A link counts as a direct CPU connection when the device is reached at its own address
		// rather than through a separate management address.
		return (ipAddress.equals(mgmtIpAddress));
	}

	/**
	 * Appends a space and then "*" when the device is reached through another management address,
	 * e.g. a user-defined, indirect link yields "User Defined *", while a direct auto-discovered
	 * one yields "Auto-Discovered " with a trailing space.
	 */
	public String getLinkSourceStr()
	{
		String strLinkSource = (getLinkSource() == 0) ?
								"Auto-Discovered" :
								"User Defined";
		return strLinkSource + " " + 
			   (isCpuConnection() ? "" : "*"); 
	}
	
	/**
	 * Status 5, negative values and anything above 7 all fall through to "Device Error".
	 */
	public String getLinkStatusStr()
	{
		if (status == 0)
		{
			return "Available";
		}
		else if (status == 1)
		{
			return "Busy";
		}
		else if (status == 2)
		{
			return "Missing";
		}
		else if (status == 3)
		{
			return "Not Connectable";
		}
		else if (status == 4)
		{
			return "Not Supported";
		}
		else if (status == 6)
		{
			return "Network Error";
		}
		else if (status == 7)
		{
			return "Browsing...";
		}
		else
		{
			return "Device Error";
		}	
	}
	
	/**
	 * Auto-discovered links take their wait time from the settings, USB_WAIT_TIME when portType is
	 * 0 and UDP_WAIT_TIME for any other value; user-defined links use the remote timeout from
	 * AppPreferences.
	 */
	public int getTimeout()
	{
		if (getLinkSource() == 0)
		{
			if (getPortType() == 0)
			{
				return UiText.getInt("core/conf/AdcPlcComm", "USB_WAIT_TIME", -1);
			}
			else
			{
				return UiText.getInt("core/conf/AdcPlcComm", "UDP_WAIT_TIME", -1);
			}
		}
		else
		{
			return AppPreferences.getRemoteCommTimeout();
		}
	}
	
	public static int GetTryCount()
	{
		return UiText.getInt("core/conf/AdcPlcComm", "TRY_COUNT", -1);
	}
	
	public int getTryCount()
	{
		return GetTryCount();
	}
	
	/**
	 * Covers the first attempt plus every retry: a timeout of 1000 with a try count of 2 gives
	 * 1000 * 3 = 3000.
	 */
	public int getPlcTimeout()
	{
		int retryCount = getTryCount();
		return (getTimeout() * (retryCount + 1));
	}
	
	public int getPingCycleTime()
	{
		return UiText.getInt("core/conf/AdcPlcComm", "PING_CYCLE_TIME", -1);
	}

	public boolean isPortSet()
	{
		return portSet;
	}
	
	public void setPortSet(boolean portSet)
	{
		this.portSet = portSet;
	}
	
	public String getIpPortStr()
	{
		// only user defined links with a set port show the port
		if ((linkSource != 1)||
				(!portSet))
		{
			return accessIpAddress;
		}
		else
		{
			return accessIpAddress + ":" + portNumber;
		}
	}
	
	public String getLine()
	{
		// With no user port the text ends in a bare comma; String.split drops the trailing empty
		// token, so setLine then sees one token and falls back to udpPort.
		return accessIpAddress + "," + (portSet ? portNumber : "");
	}

	public void setLine(String line)
	{
		String [] tokens = line.split(",");
		// Port type and link source are set before any parsing, so even a rejected line marks the
		// link as a user-defined Ethernet link.
		portType = 1;
		linkSource = 1;
		
		if (tokens == null || tokens.length <= 0)
		{
			return;
		}
	
		// parse users ipAddress
		String parsedIp = StringUtil.parseIpv4(tokens[0]);
		// An unparseable address returns early, keeping the previous access address, port and
		// portSet.
		if (parsedIp == null)
		{
			return;
		}
		accessIpAddress = parsedIp;
		
		// Resets the port before reading the optional second token, so a line without a valid port
		// never keeps an older one.
		portNumber = udpPort;
		portSet = false;
		
		if (tokens.length > 1)
		{
			try
			{
				// user's port must be > 0
				int tempNumber = Integer.valueOf(tokens[1]);
				// A non-numeric or non-positive port, e.g. "abc" or "0", leaves the default port
				// with portSet false.
				if (tempNumber > 0)
				{
					portNumber = tempNumber;
					portSet = true;
				}
			}
			catch (NumberFormatException ex)
			{
				;
			}
		}
	}
	
	public final int compareTo(Object obj)
	{
		AdcProjectLink that = (AdcProjectLink) obj;
		
		// USB < UDP
		if (this.portType != that.portType)
		{
			return this.portType - that.portType;
		}
		
		// user defined < auto-discovered
		if (this.linkSource != that.linkSource)
		{
			// With this user-defined (1) and that auto-discovered (0), -1 + 0 = -1, so
			// user-defined links sort first.
			return -this.linkSource + that.linkSource;
		}
		
		// check ip:port info
		String thisIpPort = this.getIpPortStr();
		String thatIpPort = that.getIpPortStr();
		// The last tie-break compares the text lexicographically, not numerically, and it includes
		// the port only where getIpPortStr does.
		return thisIpPort.compareTo(thatIpPort);
	}
	
	public final int hashCode()
	{
		// Uses the same three values as equals, so equal links always give the same hash.
		int h = 0;
		int portTypeVal = portType;
		int linkSourceVal = linkSource;
		
		String ipPortStr = getIpPortStr();
		
		h += (7 * portTypeVal);
		h += (17 * linkSourceVal);
		h += (23 * ipPortStr.hashCode());
		
		return h;		
	}
	
	public final boolean equals(Object obj)
	{
		if (!(obj instanceof AdcProjectLink))
		{
			return false;
		}
		
		AdcProjectLink that = (AdcProjectLink) obj;
		return ((this.portType == that.portType) &&
				(this.linkSource == that.linkSource) &&
				(this.getIpPortStr().equals(that.getIpPortStr()))
		       );
	}	
	
	/**
	 * Copies fields through Object.clone; every field is a primitive or an immutable String, so
	 * the copy does not change with the original. Any failure returns null instead of throwing.
	 */
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (Throwable ex)
		{
			return null;
		}
	}	
	
	public boolean isCpuDevice()
	{
		// Exact, case-sensitive match of the management part number against either CPU part
		// number.
		if ((mgmtPartNumber.compareTo("P3-530") == 0) || 
			(mgmtPartNumber.compareTo("P3-550") == 0))
		{
			return true;
		}
		return false;
	}
	
	public boolean isEscmDevice()
	{
		if (mgmtPartNumber.compareTo("P3-ESCM") == 0)
		{
			return true;
		}
		return false;		
	}
	
	public boolean isFullMode()
	{
		if (getFirmwareMode() == 2)
		{
			return true;
		}
		return false;
	}
	
	public boolean isServiceMode()
	{
		if (getFirmwareMode() == 1)
		{
			return true;
		}
		return false;
	}
	
	public final String toString()
	{
		StringBuffer buf = new StringBuffer();

		// record this class name for debugging purposes
		buf.append("AdcProjectLink::");

		// project identification settings
		buf.append("portType=");
		buf.append(getPortType());

		// USB links, those with portType 0, also show their USB id right after the port type.
		if ( getPortType() == 0 )
		{
			buf.append(", usbId=");
			buf.append(getUsbId());
		}

		buf.append(", plcId=");
		buf.append(getPlcId());

		buf.append(", plcName=");
		buf.append(getPlcName());

		buf.append(", ipAddr=");
		buf.append(getIpAddress());

		buf.append(", subnetMask=");
		buf.append(getSubnetMask());

		buf.append(", defaultGateway=");
		buf.append(getDefaultGateway());

		buf.append(", macAddress=");
		buf.append(getMacAddress());

		buf.append(", cpuModel=");
		buf.append(getCpuModel());

		// get dhcp mode
		buf.append(", dhcpMode=");
		buf.append(getDhcpMode());

		buf.append(", usbId =");
		buf.append(getUsbId());

		buf.append(", partNumber=");
		buf.append(getPartNumber());

		buf.append(", mgmtIpAddr=");
		buf.append(getMgmtIpAddress());

		buf.append(", mgmtPartNumber=");
		buf.append(getMgmtPartNumber());
		
		buf.append(", accessIpAddress=");
		buf.append(getAccessIpAddress());

		buf.append(", firmwareMode=");
		buf.append(getFirmwareMode());
		
		return buf.toString();		
	}
}
