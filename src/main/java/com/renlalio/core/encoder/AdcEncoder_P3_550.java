/*
 * Uses the same three 64-byte port slots, then adds CPU settings at fixed offsets. One-byte
 * security flags sit at 0xC0-0xC2, followed by local Ethernet timeouts, a four-byte pen drive
 * password, watchdog time, and battery alarm, exception and LCD scroll bytes up to offset 208.
 * getExtraOperand separately returns a 64-byte block holding the system error file name. Both
 * methods return an empty DataBlock when module is null, and getExtraOperand also does so when the
 * name is null or empty.
 */
package com.renlalio.core.encoder;

import com.renlalio.common.model.plc.AdcEthernetPort;
import com.renlalio.common.model.plc.AdcModule_P3_550;
import com.renlalio.common.model.plc.AdcSerialPort;
import com.renlalio.common.model.plc.AdcUsbPort;

import unnamed.DataBlock;
import unnamed.PortConfigWriter;

public class AdcEncoder_P3_550 extends PortConfigWriter {

	@Override
	public final DataBlock getSecondaryOperand() {
		DataBlock ret = new DataBlock();
		
		if (module == null) {
			return ret;
		}
		
		AdcModule_P3_550 mod = (AdcModule_P3_550)module;
		
		byte[] buf = null;
		
        int offset = 0;
        
        buf = new byte[256];
		
        // RS-232      	
        AdcSerialPort rs232Port = null;
        if ((rs232Port = mod.getRs232Port()) != null) {
        	writePrimarySerialPort(buf, offset, rs232Port);
        }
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
        

        // Both are dereferenced below without a null check, so the module must supply a local
        // Ethernet port and a USB port.
        AdcEthernetPort localenetPort = mod.getLocalEnetPort();
        AdcUsbPort usbPort = mod.getUsbPort();
        
        int batteryAlarmOn = mod.getBatteryAlarmOption();
        int watchdogTime = mod.getScanWatchdogTimer();
        boolean segfault = mod.getExceptionOption();
        int lcdTime = mod.getLcdScrollPeriod();
        
		// Port security flags, one byte per port
		offset = 0xC0;
		if (rs232Port != null) {
			writeByte(buf, offset, (rs232Port.getPortSecurity() == 0) ? 0 : 1);
		}
		++offset;
		if (rs485Port != null) {
			writeByte(buf, offset, (rs485Port.getPortSecurity() == 0) ? 0 : 1);
		}
		++offset;
		if (enetPort != null) {
			writeByte(buf, offset, (enetPort.getPortSecurity() == 0) ? 0 : 1);
		}

		// Timeouts are scaled before writing, so a data query timeout of 5 is stored as 50 and a
		// heartbeat timeout of 3 as 300.
		writeShort(buf, 196, localenetPort.getDataQueryTimeout() * 10);
		writeShort(buf, 198, localenetPort.getHeartbeatTimeout() * 100);
		// pen drive password, all 0xff when the password option is off
		byte[] password = {(byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff};
		// With the option on, the raw password replaces the all-0xff default, and its own length
		// sets how many bytes are copied from offset 200.
		if (usbPort.getPenDrivePasswordOption()) {
			password = usbPort.getRawPenDrivePassword();
		}
		copyBytesWithLength(buf, 200, password, password.length);
		writeShort(buf, 204, watchdogTime);
		// Any nonzero battery alarm value collapses to 1, matching the port security flags.
		writeByte(buf, 206, (batteryAlarmOn == 0) ? 0 : 1);
		writeByte(buf, 207, segfault ? 1 : 0);
		writeByte(buf, 208, lcdTime);
		
		DataBlock dataBlock = new DataBlock();
		dataBlock.data = buf;
		dataBlock.length = buf.length;
		return dataBlock;
		
	}
	
	@Override
	public final int getFlags() {
		return 96;
	}

	@Override
	public final DataBlock getExtraOperand() {
		DataBlock ret = new DataBlock();
		
		if (module == null) {
			return ret;
		}
		
        //----- Error file name
		AdcModule_P3_550 mod = (AdcModule_P3_550)module;
        String sysErrFilename = mod.getSysErrFilename();
        if (sysErrFilename == null || sysErrFilename.length() <= 0) {
        	return ret;
        }
        
		byte buf[] = new byte[64];			
      	
		String projectName = sysErrFilename;
        if (projectName != null && projectName.length() >= 0) {
        	byte[] projectNameBytes = projectName.getBytes();
			int strLen = projectNameBytes.length;
			// Names longer than 64 bytes are cut to 64, and shorter names leave the rest of the
			// buffer zero; getBytes encodes with the platform default charset.
			if (strLen > 64) {
				strLen = 64;
			}
			copyBytesWithLength(buf, 0, projectNameBytes, strLen);
		}
        
		// Convert buffer into a DataBlock and return it
		DataBlock dataBlock = new DataBlock();
		dataBlock.data = buf;
		dataBlock.length = buf.length;
		return dataBlock;
	}
}
