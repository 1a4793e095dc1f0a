package unnamed;

import com.renlalio.common.model.plc.AdcPortKey;
import com.renlalio.common.model.plc.AdcSerialPort;

/**
 * Matches port keys of serial ports that use a given protocol.
 */
public final class ProtocolPortFilter extends TagNameFormatter {	
	private int protocol = 0;
	private AdcSerialPort serialPort = null;
	
	/**
	 * Constructor.
	 */
	public ProtocolPortFilter(int protocolType) {
		this.protocol = protocolType;
	}
	
	/**
	 * Returns whether the data is a key of a serial port with the protocol.
	 */
	@Override
	public final boolean matches(Object data) {
		boolean result = false;
		if ((data instanceof AdcPortKey) == true) {
			AdcPortKey pk = (AdcPortKey)data;
			Object obj = pk.getPortObj();
			if ((obj instanceof AdcSerialPort) == true) {
				// Kept even when the protocol does not match.
				this.serialPort = (AdcSerialPort)obj;
				if (this.serialPort.getProtocol() == this.protocol) {
					result = true;
				}
			}
		}
		
		return result;
	}

	/**
	 * Returns the serial port's name, or the data's text when no serial port was found.
	 */
	@Override
	public final String getDisplayName(Object data) {
		String name = null;
		// The name comes from the data passed here.
		Object obj = (data instanceof AdcPortKey) ? ((AdcPortKey)data).getPortObj() : null;
		if (obj instanceof AdcSerialPort) {
			name = ((AdcSerialPort)obj).getName();
		} else {
			name = data.toString();
		}

		return name;
	}
}
