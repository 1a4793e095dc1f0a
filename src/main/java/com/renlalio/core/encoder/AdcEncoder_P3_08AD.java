/*
 * Builds a 34-byte block from the module: a channel option word at offset 0, then four bytes per
 * point. Each point holds a resolution word and a power option word, both tagged with the point
 * index in the high byte. getOperandCount reports the same 34, and a null module gives an empty
 * DataBlock.
 */
package com.renlalio.core.encoder;

import com.renlalio.common.model.plc.AdcModule_P3_08AD;

import unnamed.DataBlock;
import unnamed.DefaultPanel;

public class AdcEncoder_P3_08AD extends DefaultPanel {

	@Override
	public final DataBlock getSecondaryOperand() {
		DataBlock ret = new DataBlock();
		
		if (module == null) {
			return ret;
		}
		
		AdcModule_P3_08AD mod = (AdcModule_P3_08AD)module;

		int sz = 34;
		byte[] buf = new byte[sz];
		
		byte[] channelOption = mod.getChannelOption();
		if(channelOption != null) {
			// use the highest channel whose option is cleared
			int minChannelOption = 0;
			for(int i=channelOption.length-1; i>=0; i--) {
				if(channelOption[i] == 0) {
					// For options {0,0,1,1} the backward scan stops at index 1, giving 0x4001.
					minChannelOption = i + 0x4000;
					break;
				}
			}
			writeShort(buf, 0, minChannelOption);
		}
		else {
			writeShort(buf, 0, 0x4007);
		}
		
		//----- Point Settings: resolution word followed by power option word
		for(int i=0; i<mod.getNumPoints(); i++) {
			// Point i starts at 2 + 4i, so point 0 fills bytes 2-5 and point 7 fills bytes 30-33,
			// the end of the buffer.
			int po = 2 + (i << 2);
			writeShort(buf, po, (i << 8) + mod.getResolutionOption(i));
			writeShort(buf, po + 2, 0x2000 + (i << 8) + mod.getPowerOption(i));
		}
		
		// Convert buffer into a DataBlock and return it
		DataBlock dataBlock = new DataBlock();
		dataBlock.data = buf;
		dataBlock.length = buf.length;
		return dataBlock;
	}
	
	@Override
	public final int getOperandCount() {
		return 34;
	}
	
	@Override
	public final int getFlags() {
		return 96;
	}	

}
