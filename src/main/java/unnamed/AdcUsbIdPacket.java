/*
 * Wraps a received identification frame and renders its two int fields after the base frame text.
 */
package unnamed;

/**
 * ADC Usb Identification packet
 */
public final class AdcUsbIdPacket extends ProtocolFrame
{
	private AdcUsbIdPacket()
	{
		// disallow
	}
	
	public AdcUsbIdPacket(byte[] the_data, int the_size)
	{
		super(the_data);
	}
	
	/**
	 * textual conversion method
	 */
	public String toString()
	{
		StringBuffer b = new StringBuffer();
		b.append(super.toString());
		// getInt(0) is printed as uppercase hex after "0x", while getInt(4) is printed in decimal.
		b.append(", AdcId="); b.append("0x"); b.append(Integer.toHexString(getInt(0)).toUpperCase());
		b.append(", UsbId="); b.append(getInt(4));
		return b.toString();
	}
}
