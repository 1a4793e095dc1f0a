/*
 * Adds no members; every behaviour comes from BasicDialog unchanged.
 */
package com.renlalio.core.encoder;

import unnamed.BasicDialog;

public class AdcEncoder_P3_64TD2 extends BasicDialog {
	
}
