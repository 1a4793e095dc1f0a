/*
 * Decodes a CPU module's stored port data into port objects, with the port id choosing the
 * decoder: 1 for serial settings, 2 for serial response settings and 3 for Ethernet. A null module
 * or any other port id returns null.
 */
package com.renlalio.core.decoder;

import com.renlalio.common.model.plc.AdcModule;

import java.util.Vector;

import unnamed.DataBlock;
import unnamed.PortDecoder;

/**
 * Decoder for the P3-530 CPU Module
 */	
public class AdcDecoder_P3_530 extends PortDecoder {

	@Override
	public final Object createData(AdcModule module, int portId, Vector defaultGroups, DataBlock x) {
        new DataBlock();

        if (module != null) {
            byte[] xb = x.data;
            switch (portId) {
                case 1:
                    return decodeSerialPort(xb, defaultGroups);
                case 2:
                    return decodeSerialPortResponse(xb, defaultGroups);
                case 3:
                    return decodeEthernetPort(xb, defaultGroups);
            }
        }

		return null;
	}
}
