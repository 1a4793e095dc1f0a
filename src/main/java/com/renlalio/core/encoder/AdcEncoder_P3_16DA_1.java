package com.renlalio.core.encoder;

import unnamed.DefaultPanel;

/**
 * Overrides only getFlags, returning 32 like the other DefaultPanel encoders here.
 */
public class AdcEncoder_P3_16DA_1 extends DefaultPanel {

	
	@Override
	public final int getFlags() {
		return 32;
	}
}
