package com.renlalio.core.encoder;

import com.renlalio.common.model.plc.AdcModule_P3_08THM;

import unnamed.DataBlock;
import unnamed.DefaultPanel;

/**
 * Encodes a channel word, a burnout word and one input-range word per point.
 */
public class AdcEncoder_P3_08THM extends DefaultPanel {
	
	@Override
	public final DataBlock getSecondaryOperand() {
		DataBlock ret = new DataBlock();
		
		if (module == null) {
			return ret;
		}
		
		AdcModule_P3_08THM mod = (AdcModule_P3_08THM)module;
		
		// Sized for 8 points; more points would write past the end of the buffer.
		int sz = 4 + (8 * 2);				// 20 bytes
		byte[] buf = new byte[sz];
		int po = 0;		// offset (remap)
		///////////////////////////////
		// CHANNEL OPTIONS
		///////////////////////////////
		byte[] channelOption = mod.getChannelOption();
		if(channelOption != null) {
			// use the highest channel whose option is cleared
			int minChannelOption = 0;
			// Scans from the top; an empty array, or one with no zero entry, leaves the word 0.
			for(int i=channelOption.length-1; i>=0; i--) {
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
		po = 2;
		///////////////////////////////// 
		// GENERAL MODULE OPTIONS
		
		// BURNOUT DETECTION
		int burnoutOption = mod.getBurnoutTemperature();
		// Copies bit 0 into bit 1: an option of 1 becomes 3, while 2 stays 2.
		burnoutOption |= (burnoutOption & 0x01) << 1;
		writeShort(buf, po, (0x6000 + burnoutOption));
		po += 2;
		
		///////////////////////////////
		// POINT OPTIONS
		///////////////////////////////
		
		for (int i=0; i<mod.getNumPoints(); i++) {
			// POINT SPECIFIC OPTIONS (point numbers start at 1)
			int pointOptions = (0x2000 + ((i+1) << 8));
			// Unlike the other encoders, point numbers start at 1 here, so point 0 is written as
			// 0x2100 plus its range.
			pointOptions += mod.getInputRange(i);
			writeShort(buf, po, pointOptions);
			po += 2;
		}
		
		// Convert buffer into a DataBlock and return it

		DataBlock dataBlock = new DataBlock();
		dataBlock.data = buf;
		dataBlock.length = buf.length;
		return dataBlock;
	}
	
	@Override
	public final int getOperandCount() {
		// Kept equal to the 20-byte buffer built by encode.
		return 20;
	}
	
	@Override
	public final int getFlags() {
		return 96;
	}
}
