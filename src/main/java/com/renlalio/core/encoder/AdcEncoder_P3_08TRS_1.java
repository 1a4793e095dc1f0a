package com.renlalio.core.encoder;

import unnamed.MiPlaceholder;

/**
 * Adds nothing to MiPlaceholder; all behaviour is inherited unchanged.
 */
public class AdcEncoder_P3_08TRS_1 extends MiPlaceholder {

}
