package com.renlalio.core.encoder;

import unnamed.BasicDialog;

/**
 * Overrides only getFlags; all other behaviour is inherited from BasicDialog.
 */
public class AdcEncoder_P3_16TD1 extends BasicDialog {

	@Override
	public final int getFlags() {
		return 24;
	}
}
