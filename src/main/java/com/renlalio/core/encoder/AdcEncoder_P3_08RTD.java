/*
 * Encodes an 8-byte block of four module-wide words. The first is the channel option word; the
 * others are burnout temperature, input range and resolution, each added to its own tag (0x6000,
 * 0x2000, 0x8000). A null module yields an empty DataBlock, and getOperandCount matches the 8
 * bytes.
 */
package com.renlalio.core.encoder;

import com.renlalio.common.model.plc.AdcModule_P3_08RTD;

import unnamed.DataBlock;
import unnamed.DefaultPanel;

public class AdcEncoder_P3_08RTD extends DefaultPanel {
	
	@Override
	public final DataBlock getSecondaryOperand() {
		DataBlock ret = new DataBlock();
		
		if (module == null) {
			return ret;
		}
		
		AdcModule_P3_08RTD mod = (AdcModule_P3_08RTD)module;
		
		int sz = 2 + 6;
		byte[] buf = new byte[sz];
		int po = 0;		// offset (remap)

		byte[] channelOption = mod.getChannelOption();
		if(channelOption != null) {
			// use the highest channel whose option is cleared
			int minChannelOption = 0;
			for(int i=channelOption.length-1; i>=0; i--) {
				// For options {0,1,0,1} the backward scan stops at index 2 and writes 0x4002; with
				// no zero entry the word stays 0.
				if(channelOption[i] == 0) {
					minChannelOption = i + 0x4000;
					break;
				}
			}
			writeShort(buf, 0, minChannelOption);
		}
		else {
			writeShort(buf, 0, 0x4007);
		}
		po = 2;		// offset (remap)

		// BURNOUT DETECTION
		int burnoutOption = mod.getBurnoutTemperature();
		// A burnout temperature of 3 is written as 0x6003.
		writeShort(buf, po, (0x6000 + burnoutOption));
		po += 2;
		
		// RTD POINT OPTIONS
		int pointOptions = mod.getInputRange();
		writeShort(buf, po, (0x2000 + pointOptions));
		po += 2;

		// RTD FILTER SETTINGS
		int filterSettings = mod.getResolution();
		writeShort(buf, po, (0x8000 + filterSettings));
	
		DataBlock dataBlock = new DataBlock();
		dataBlock.data = buf;
		dataBlock.length = buf.length;
		return dataBlock;
	}
	
	@Override
	public final int getOperandCount() {
		return 2 + 6;
	}
	
	@Override
	public final int getFlags() {
		return 96;
	}
	
}
