/*
 * Writes a single channel option word into a 2-byte block. The word is 0x4000 plus the last zero
 * index, 0 when no entry is zero, or 0x400F when getChannelOption returns null. A null module
 * returns an empty DataBlock.
 */
package com.renlalio.core.encoder;

import com.renlalio.common.model.plc.AdcModule_P3_16AD_2;

import unnamed.DataBlock;
import unnamed.DefaultPanel;

public class AdcEncoder_P3_16AD_2 extends DefaultPanel {
	
	@Override
	public final DataBlock getSecondaryOperand() {
		DataBlock ret = new DataBlock();
		
		if (module == null) {
			return ret;
		}
		
		AdcModule_P3_16AD_2 mod = (AdcModule_P3_16AD_2)module;
		
		int sz = 2;
		byte[] buf = new byte[sz];

		byte[] channelOption = mod.getChannelOption();
		if(channelOption != null) {
			// use the highest channel whose option is cleared
			int minChannelOption = 0;
			for(int i=channelOption.length-1; i>=0; i--) {
				// For options {0,0,1,1,...} the first zero met from the end is index 1, so 0x4001
				// is written.
				if(channelOption[i] == 0) {
					minChannelOption = i + 0x4000;
					break;
				}
			}
			writeShort(buf, 0, minChannelOption);
		}
		else {
			writeShort(buf, 0, 0x400F);
		}
		
		
		DataBlock dataBlock = new DataBlock();
		dataBlock.data = buf;
		dataBlock.length = buf.length;
		return dataBlock;
	}

	@Override
	public final int getOperandCount() {
		return 2;
	}
	
	@Override
	public final int getFlags() {
		return 96;
	}
	
}
