package com.renlalio.core.decoder;

import unnamed.ComponentBase;

/**
 *  ModuleDecoder for P3_16AD_2
 */	
public class AdcDecoder_P3_16AD_2 extends ComponentBase {
                   
}
