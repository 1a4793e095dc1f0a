/*
 * Reports zero operands and returns flags 96, inheriting everything else.
 */
package com.renlalio.core.encoder;

import unnamed.DefaultPanel;

public class AdcEncoder_P3_04ADS extends DefaultPanel {

	@Override
	public final int getOperandCount() {
		return 0;
	}
	
	@Override
	public final int getFlags() {
		return 96;
	}
	
}
