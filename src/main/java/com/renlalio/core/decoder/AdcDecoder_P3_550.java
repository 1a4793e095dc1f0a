/*
 * Decodes a CPU module's port data by port id. Ids 1, 2 and 3 go to the shared serial, serial
 * response and Ethernet decoders, while id 0 is read directly from the bytes into a new Ethernet
 * port object. A null module or any other id returns null.
 */
package com.renlalio.core.decoder;

import com.renlalio.common.model.plc.AdcEthernetPort;
import com.renlalio.common.model.plc.AdcModule;

import java.util.Vector;

import unnamed.DataBlock;
import unnamed.PortDecoder;

/**
 * Decoder for the P3-550 CPU Module
 */	
public class AdcDecoder_P3_550 extends PortDecoder {

	@Override
	public final Object createData(AdcModule module, int portId, Vector defaultGroups, DataBlock x) {
		new DataBlock();

        if (module != null) {
            byte[] xb = x.data;
            if (portId == 1) {
                return decodeSerialPort(xb, defaultGroups);
            }
            else if (portId == 2) {
                return decodeSerialPortResponse(xb, defaultGroups);
            }
            else if (portId == 0) {
                int val = 0;
                int index = 0;
                AdcEthernetPort adcEthernetPort = null;

                adcEthernetPort = new AdcEthernetPort();

                val = PortDecoder.readInt(xb, index);
                adcEthernetPort.setDataQueryTimeout(val);
                adcEthernetPort.setDataQueryTimeoutOption(val > 0);

                // The heartbeat timeout starts two bytes after the data query timeout. For each
                // timeout, a value above zero also turns its option on, so 0 leaves the option
                // off.
                index += 2;
                val = PortDecoder.readInt(xb, index);
                adcEthernetPort.setHeartbeatTimeout(val);
                adcEthernetPort.setHeartbeatTimeoutOption(val > 0);

                return adcEthernetPort;
            }
            else if (portId == 3) {
                return decodeEthernetPort(xb, defaultGroups);
            }
        }
		return null;
	}
}
