package com.renlalio.core.encoder;

import unnamed.CustomMi;

/**
 * Overrides only getFlags, returning 32 like the other CustomMi encoders here.
 */
public class AdcEncoder_P3_08DA_2 extends CustomMi {
	
	@Override
	public final int getFlags() {
		return 32;
	}
}
