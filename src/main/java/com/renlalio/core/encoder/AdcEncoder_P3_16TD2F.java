package com.renlalio.core.encoder;

import unnamed.MiPlaceholder;

/**
 * Overrides only getFlags, the only encoder here returning 16.
 */
public class AdcEncoder_P3_16TD2F extends MiPlaceholder {

	@Override
	public final int getFlags() {
		return 16;
	}
}
