/*
 * Returns flags 16; everything else comes from BasicDialog.
 */
package com.renlalio.core.encoder;

import unnamed.BasicDialog;

public class AdcEncoder_P3_16TD2F extends BasicDialog {

	@Override
	public final int getFlags() {
		return 16;
	}
}
