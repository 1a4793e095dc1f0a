package com.renlalio.core.encoder;

import unnamed.MiPlaceholder;

/**
 * Overrides only getFlags; all other behaviour is inherited from MiPlaceholder.
 */
public class AdcEncoder_P3_16TD1 extends MiPlaceholder {

	@Override
	public final int getFlags() {
		return 24;
	}
}
