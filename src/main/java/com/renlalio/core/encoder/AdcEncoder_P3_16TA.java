package com.renlalio.core.encoder;

import unnamed.MiPlaceholder;

/**
 * Overrides only getFlags; all other behaviour is inherited from MiPlaceholder.
 */
public class AdcEncoder_P3_16TA extends MiPlaceholder {
	
	@Override
	public final int getFlags() {
		return 8;
	}
}
