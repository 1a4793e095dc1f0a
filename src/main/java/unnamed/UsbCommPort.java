package unnamed;

import com.renlalio.core.comm.AdcUsbWinWrapper;

/**
 * Every config value defaults to -1 when its key is absent, and a usbId of -1 means there is no
 * open session.
 */
public class UsbCommPort extends AbstractTagValue
{
	// usb communication port numbers
	public final static int defaultId = UiText.getInt("core/conf/AdcPlcComm", "USB_DEFAULT_ID", -1);
	public final static int debugPort = UiText.getInt("core/conf/AdcPlcComm", "USB_DEBUG_PORT", -1);
	// read but not kept
	static { UiText.getInt("core/conf/AdcPlcComm", "USB_PING_PORT", -1); }
	public final static int commPort = UiText.getInt("core/conf/AdcPlcComm", "USB_COMM_PORT", -1);
	// read but not kept
	static { UiText.getInt("core/conf/AdcPlcComm", "USB_DATA_PORT", -1); }
	public final static int defaultWaitTime = UiText.getInt("core/conf/AdcPlcComm", "USB_WAIT_TIME", -1);

	// port instance variables
	private int usbId = -1;
	/**
	 * Without the three-argument constructor, port and wait time come from the config.
	 */
	private int usbPort = commPort;
	private int waitTimeMs = defaultWaitTime;
	private AdcUsbWinWrapper usbWrapper = null;

	// simple constructor
	protected UsbCommPort()
	{
		// create service
		usbWrapper = AdcUsbWinWrapper.setEnabled(UiText.getBoolean("core/conf/AdcPlcComm", "USB_SIMULATION_MODE", false));
	}

	// constructor
	public UsbCommPort(int id, int port, int timeout)
	{
		this();
		usbId = id; usbPort = port;  waitTimeMs = timeout;
		// Only a positive id opens the wrapper. An id of 0 is stored but never opened or closed.
		if(usbId > 0) usbWrapper.open(usbId);
	}

	// session identifier
	public final int getUsbId()  { return usbId; }
	public final AdcUsbWinWrapper getUsbWrapper()  { return usbWrapper; }

	// transform input request parameter
	@Override
	public final ProtocolFrame transform(ProtocolFrame packet)
	{
		// emulation required functionality ?
		int id = usbId, port = usbPort;
		// Without a session, no transfer happens and null is returned.
		if(usbId < 0) return null;

		// transfer to or from the link layer
		int size = packet.buffer.capacity();
		// The link buffer is fixed at 1460 bytes, so a larger packet makes arraycopy throw.
		byte[] link = new byte[1460];
		System.arraycopy(packet.getArray(), 0, link, 0, size);
		int num = usbWrapper.transfer(id, port, size, link);
		// When no bytes are transferred, the result is null. Otherwise only the first num bytes
		// are parsed.
		if(num == 0) return null;

		// parse out reply header ...
		return (PacketFactory.createElement(link, num));
	}

	// assign input request parameter
	@Override
	public final void assign(ProtocolFrame packet) {
		throw new UnsupportedOperationException();
	}
	@Override
	public final ProtocolFrame getCurrent()
	{
		throw new UnsupportedOperationException();
	}

	// destroys wrapped port object
	@Override
	public final void reset()
	{
		if(usbId > 0) usbWrapper.close(usbId);
		// After a reset the id is -1, so transform returns null until a new session exists.
		usbId = -1;
	}

	// active state accessor method
	@Override
	public final boolean isActive()
	{
		if(usbId < 0) return true;
		return false;
	}

	// set usb session timeout
	@Override
	public final void setMode(int timeout)
	{
		// The timeout is given in seconds and both values are set in milliseconds, so 5 becomes
		// 5000. waitTimeMs is not changed.
		usbWrapper.setTimeout(timeout * 1000,
			timeout * 1000);
	}

	// diagnostic string representation
	@Override
	public final String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append(" ,usbId=");
		buf.append(usbId);
		buf.append(", usbPort=");
		buf.append(usbPort);
		buf.append(" ,waittime: ");
		buf.append(waitTimeMs);

		return buf.toString();
	}
}
