package com.renlalio.core.decoder;

import unnamed.ComponentBase;

/**
 *  ModuleDecoder for P3_16AD_1
 */
public class AdcDecoder_P3_16AD_1 extends ComponentBase {
 	
}
