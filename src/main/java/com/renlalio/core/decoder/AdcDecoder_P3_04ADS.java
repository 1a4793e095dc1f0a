package com.renlalio.core.decoder;

import unnamed.ComponentBase;

/**
 *  ModuleDecoder for P3_04ADS
 */	
public class AdcDecoder_P3_04ADS extends ComponentBase {
	        
}
