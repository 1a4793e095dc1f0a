package com.renlalio.core.decoder;

import unnamed.ComponentBase;

/**
 *  ModuleDecoder for P3_08AD
 */	
public class AdcDecoder_P3_08AD extends ComponentBase {
	        
}
