package com.renlalio.core.decoder;

import unnamed.LadderElementBase;

/**
 *  ModuleDecoder for P3_06DAS_1
 */	
public class AdcDecoder_P3_06DAS_1 extends LadderElementBase {

}
