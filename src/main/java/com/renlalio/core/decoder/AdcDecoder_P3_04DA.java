package com.renlalio.core.decoder;

import unnamed.LadderElementBase;

/**
 *  ModuleDecoder for P3_04DA
 */	
public class AdcDecoder_P3_04DA extends LadderElementBase {
	
}
