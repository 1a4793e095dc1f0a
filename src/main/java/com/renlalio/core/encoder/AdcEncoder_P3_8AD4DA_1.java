package com.renlalio.core.encoder;

import com.renlalio.common.model.plc.AdcModule_P3_8AD4DA_1;

import unnamed.DataBlock;
import unnamed.ProjectPanelBase;

/**
 * Encodes a channel word and one resolution word per input point.
 */
public class AdcEncoder_P3_8AD4DA_1 extends ProjectPanelBase {

	@Override
	public final DataBlock getSecondaryOperand() {
		DataBlock ret = new DataBlock();
		
		if (module == null) {
			return ret;
		}
		
		AdcModule_P3_8AD4DA_1 mod = (AdcModule_P3_8AD4DA_1)module;
		
		
		///////////////////////////////
		// CHANNEL OPTIONS
		///////////////////////////////
		
		int sz = 18;
		byte[] buf = new byte[sz];
		int po = 2;		// offset (remap), past the channel option word
		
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
		
		///////////////////////////////
		// INPUT POINT OPTIONS
		///////////////////////////////
		
		for(int i=0; i<mod.getNumInPoints(); i++) {
			// POINT SPECIFIC SETTINGS
			int pointOptions = 0x0000;
			// Unlike the other point words, there is no 0x2000 prefix; point 1 with resolution 2
			// gives 0x0102.
			pointOptions += (i << 8);
			pointOptions += mod.getResolutionOption(i);
			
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
		// Kept equal to the 18-byte buffer built by encode.
		return 18;
	}
	
	@Override
	public final int getFlags() {
		return 96;
	}
	
}
