package com.renlalio.core.encoder;

import com.renlalio.common.model.plc.AdcModule_P3_04DA;

import unnamed.DefaultPanel;
import unnamed.DataBlock;

/**
 * Packs one configuration word per DAC point into a fixed 8-byte block.
 */
public class AdcEncoder_P3_04DA extends DefaultPanel {

	@Override
	public final int getFlags() {
		return 32;
	}
	
	@Override
	public final int getOperandCount() {
		// Kept equal to the 8-byte buffer built by encode; change both together.
		return 8;
	}
	
	@Override
	public final DataBlock getSecondaryOperand() {
		DataBlock ret = new DataBlock();
		
		// With no module, an empty DataBlock is returned instead of a zero-filled buffer.
		if (module == null) {
			return ret;
		}

		AdcModule_P3_04DA mod = (AdcModule_P3_04DA)module;
		
		// Holds four 2-byte point words, so getNumPoints() must not exceed 4.
		int sz = 8;
		byte[] buf = new byte[sz];
		int po = 0;		// offset
		
		//----- DAC Point Settings
		for(int i=0; i<mod.getNumPoints(); i++) {
			// one word per point: 0x2000 + point number (shifted left by 8) + power option
			int value = 0x2000;
			value += (i << 8);			// POINT NUMBER
			// Power option must fit in the low byte or it carries into the point number; point 2
			// with power 1 gives 0x2201.
			value += mod.getPowerOption(i);
			
			writeShort(buf, po, value);
			po += 2;
		}
		
		// Convert buffer into a DataBlock and return it

		DataBlock dataBlock = new DataBlock();
		dataBlock.data = buf;
		dataBlock.length = buf.length;
		return dataBlock;
	}
}
