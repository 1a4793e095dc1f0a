/*
 * Packs a 256-byte port configuration. RS-232, RS-485 and Ethernet settings go into consecutive
 * 64-byte slots through the PortConfigWriter helpers, followed by per-port security flags from
 * offset 0xC0. A port the module lacks leaves its slot and flag as zeros, and a null module
 * returns an empty DataBlock.
 */
package com.renlalio.core.encoder;

import com.renlalio.common.model.plc.AdcEthernetPort;
import com.renlalio.common.model.plc.AdcModule_P3_530;
import com.renlalio.common.model.plc.AdcSerialPort;

import unnamed.DataBlock;
import unnamed.PortConfigWriter;

public class AdcEncoder_P3_530 extends PortConfigWriter {

	@Override
	public final DataBlock getSecondaryOperand() {
		DataBlock ret = new DataBlock();
		
		if (module == null) {
			return ret;
		}
		
		AdcModule_P3_530 mod = (AdcModule_P3_530)module;
		
		byte[] buf = null;
		
        int offset = 0;
        
        buf = new byte[256];
		
        // RS-232      	
        AdcSerialPort rs232Port = null;
        if ((rs232Port = mod.getRs232Port()) != null) {
        	writePrimarySerialPort(buf, offset, rs232Port);
        }
        // Offsets advance even when a port is absent, so the slots always begin at 0, 64 and 128.
        offset += 64;	// 1 serial port is 32 words of data
        
        // RS-485
        AdcSerialPort rs485Port = null;
        if ((rs485Port = mod.getRs485Port()) != null) {
        	writeSecondarySerialPort(buf, offset, rs485Port);
        }
        offset += 64;	// 1 serial port is 32 words of data
        
        // Ethernet
        AdcEthernetPort enetPort = null;
        if ((enetPort = mod.getEnetPort()) != null) {
        	writeEthernetPort(buf, offset, enetPort);
        }
        offset += 64;	// 1 enet port is 32 words of data
        
		// Port security flags, one per port
		offset = 0xC0;	
		// The flags start at 0xC0, 0xC1 and 0xC2; any nonzero getPortSecurity value is written as
		// 1.
		if (rs232Port != null) {
			writeShort(buf, offset, (rs232Port.getPortSecurity() == 0) ? 0 : 1);
		}
		++offset;
		if (rs485Port != null) {
			writeShort(buf, offset, (rs485Port.getPortSecurity() == 0) ? 0 : 1);
		}
		++offset;
		if (enetPort != null) {
			writeShort(buf, offset, (enetPort.getPortSecurity() == 0) ? 0 : 1);
		}
		
		// Convert buffer into a DataBlock and return it
		DataBlock dataBlock = new DataBlock();
		dataBlock.data = buf;
		dataBlock.length = buf.length;
		return dataBlock;
	}
	
	@Override
	public final int getOperandCount() {
		return 256;
	}
}
